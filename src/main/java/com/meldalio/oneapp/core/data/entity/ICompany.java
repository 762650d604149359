package com.meldalio.oneapp.core.data.entity;

/**
 * A company the user acts for, and the roles a party holds in it.
 */
public interface ICompany {
    enum Role {
        OWNER,
        ADMIN
    }
}
