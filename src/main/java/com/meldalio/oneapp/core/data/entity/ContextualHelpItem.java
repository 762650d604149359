package com.meldalio.oneapp.core.data.entity;

/**
 * The contextual help content of one screen: a title, a text and, where there is more help, its
 * link.
 */
public class ContextualHelpItem {

    private String title;
    private String text;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }
}
