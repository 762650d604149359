package com.meldalio.oneapp.setting.api.model;

import java.util.ArrayList;

/**
 * The consent settings of a profile: one group of privacy consents and one of notification
 * consents, as the list the profile API answers.
 */
public class ConsentGroupContainer extends ArrayList<ConsentGroup> {
    private static final long serialVersionUID = 1L;
}
