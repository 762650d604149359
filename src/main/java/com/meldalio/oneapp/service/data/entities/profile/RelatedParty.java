package com.meldalio.oneapp.service.data.entities.profile;

import com.meldalio.oneapp.core.data.entity.ICompany;

/**
 * A party (a company or a person) related to a manageable asset, with its role there. Parties
 * with the same id are equal.
 */
public class RelatedParty {
    private String id;
    private String name;
    private ICompany.Role role;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ICompany.Role getRole() {
        return role;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RelatedParty && id != null && id.equals(((RelatedParty) other).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
