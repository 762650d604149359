package com.meldalio.oneapp.appratinginterface.cms;

/**
 * The CMS module "appRating": whether the app asks for a rating, after how many app starts (counted
 * again after the user dismisses a prompt), and the highest score that asks for feedback instead of
 * a store rating.
 */
public class AppRatingSettings {

    private boolean enabled;

    private int appStarts = 3;

    private int lowRatingLimit = 3;

    public boolean isEnabled() {
        return enabled;
    }

    public int getAppStarts() {
        return appStarts;
    }

    public int getLowRatingLimit() {
        return lowRatingLimit;
    }
}
