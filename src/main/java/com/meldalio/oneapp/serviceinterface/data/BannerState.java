package com.meldalio.oneapp.serviceinterface.data;

/**
 * The state of a benefit: open to the user, not open (dimmed most), or past its end (dimmed).
 */
public enum BannerState {
    ENABLE,
    DISABLE,
    EXPIRED
}
