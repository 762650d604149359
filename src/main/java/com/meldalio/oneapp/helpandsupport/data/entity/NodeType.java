package com.meldalio.oneapp.helpandsupport.data.entity;

/**
 * What a help node is: a category with child nodes, or a resolution of one kind.
 */
public enum NodeType {
    CATEGORY,
    RESOLUTION_CALL,
    RESOLUTION_DEEPLINK,
    RESOLUTION_WEBPAGE,
    RESOLUTION_SOCIAL_SUPPORT,
    RESOLUTION_VIDEO,
    RESOLUTION_CUSTOM_CONTENT
}
