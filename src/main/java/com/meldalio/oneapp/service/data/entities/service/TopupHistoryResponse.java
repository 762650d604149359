package com.meldalio.oneapp.service.data.entities.service;

/**
 * One page of a prepaid product's top-up history, as GET topupHistories/prepaid/{id} returns it.
 * nextPage is 0 on the last page.
 */
public class TopupHistoryResponse {

    private int nextPage;

    public int getNextPage() {
        return nextPage;
    }

    /**
     * One top-up of the history.
     */
    public static class TopupHistoryItem {
    }
}
