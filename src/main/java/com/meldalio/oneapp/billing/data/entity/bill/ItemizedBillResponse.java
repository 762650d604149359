package com.meldalio.oneapp.billing.data.entity.bill;

import java.util.List;

/**
 * One page of a bill's itemised lines, as the billing API lists them.
 */
public class ItemizedBillResponse {
    private String billId;
    private int totalPages;
    private List<Item> items;

    public String getBillId() {
        return billId;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * One line of the bill: what was charged, its amount, date and units.
     */
    public static class Item {
        private String name;
        private String amount;
        private String date;
        private String units;
        private String description;

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public String getDate() {
            return date;
        }

        public String getUnits() {
            return units;
        }

        public String getDescription() {
            return description;
        }
    }
}
