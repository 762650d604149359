package com.meldalio.oneapp.service.data.entities.calllist;

import java.util.List;

/**
 * The answer of GET manageServices/product/{id}/usages.
 */
public class CallList {
    private List<CallItem> items;
    private Integer nextPage;

    /** The calls of the page; null when the server sent none. */
    public List<CallItem> getItems() {
        return items;
    }

    /** The next page's number; null on the last page. */
    public Integer getNextPage() {
        return nextPage;
    }
}
