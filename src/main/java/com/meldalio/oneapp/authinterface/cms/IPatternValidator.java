package com.meldalio.oneapp.authinterface.cms;

import java.util.regex.Pattern;

/**
 * A configured input pattern that applies only while it is enabled.
 */
public interface IPatternValidator {

    boolean isEnable();

    /**
     * Null when no pattern is configured.
     */
    Pattern getPattern();
}
