package com.meldalio.oneapp.helpandsupport.data.entity;

/**
 * Where a web page resolution opens: in the app or in the browser.
 */
public enum PresentationType {
    INTERNAL,
    EXTERNAL
}
