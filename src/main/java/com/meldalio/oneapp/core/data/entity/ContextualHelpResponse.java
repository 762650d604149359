package com.meldalio.oneapp.core.data.entity;

import java.util.Map;

/**
 * Contextual help content, keyed by the name of the screen's {@link ContextualHelpItemType}.
 */
public class ContextualHelpResponse {

    private Map<String, ContextualHelpItem> items;

    /**
     * Null when there is no help for that screen.
     */
    public ContextualHelpItem getContextualHelpItem(ContextualHelpItemType type) {
        if (items == null || type == null) {
            return null;
        }
        return items.get(type.name());
    }
}
