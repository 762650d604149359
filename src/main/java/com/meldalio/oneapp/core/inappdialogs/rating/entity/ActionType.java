package com.meldalio.oneapp.core.inappdialogs.rating.entity;

/**
 * What happens after a button of the in-app rating dialog: open the feedback screen, or open a
 * deep link.
 */
public enum ActionType {
    FEEDBACK,
    DEEPLINK
}
