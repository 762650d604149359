package com.meldalio.oneapp.hgwcore.utils.recycler;

/**
 * How a home gateway list lays out its rows.
 */
public enum LayoutType {
    LINEAR,
    GRID
}
