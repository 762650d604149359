package com.meldalio.oneapp.service.data.entities.service;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a prepaid product's top-up history, as GET topupHistories/prepaid/{id} returns it.
 * nextPage is 0 on the last page.
 */
public class TopupHistoryResponse {

    private int nextPage;
    private List<TopupHistoryItem> topupHistories;

    public int getNextPage() {
        return nextPage;
    }

    /** The page's top-ups, newest first. */
    public List<TopupHistoryItem> getTopupHistories() {
        return topupHistories != null ? topupHistories : new ArrayList<>();
    }

    /**
     * One top-up of the history.
     */
    public static class TopupHistoryItem {
        private String date;
        private String amount;
        private String currency;
        private String channel;
        private String expiryDate;

        /** When it was made (ISO date). */
        public String getDate() {
            return date;
        }

        public String getAmount() {
            return amount;
        }

        public String getCurrency() {
            return currency;
        }

        /** How it was paid (voucher, card ...). */
        public String getChannel() {
            return channel;
        }

        /** Until when its credit may be spent (ISO date); null when it does not expire. */
        public String getExpiryDate() {
            return expiryDate;
        }
    }
}
