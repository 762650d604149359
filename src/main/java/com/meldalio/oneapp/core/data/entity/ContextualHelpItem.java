package com.meldalio.oneapp.core.data.entity;

/**
 * The contextual help content of one screen.
 */
public class ContextualHelpItem {
}
