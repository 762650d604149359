package com.meldalio.oneapp.core.inappdialogs.rating.entity;

/**
 * Smiley scales of the in-app rating: three or five faces.
 */
public enum RatingTypes {
    SMILEY_3,
    SMILEY_5
}
