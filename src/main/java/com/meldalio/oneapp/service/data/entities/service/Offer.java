package com.meldalio.oneapp.service.data.entities.service;

import com.meldalio.oneapp.core.data.entity.Price;

import java.io.Serializable;

import app.R;
import app.resources.LanguageService;

/**
 * An offer of an add-on category; the category's type is stamped on it as its group. A priced offer
 * has its price, a recurring one the key of its charge period ("month"), a loyalty offer its price in
 * points.
 */
public class Offer implements Serializable {

    private String id;

    private String name;

    private transient String internalGroupType;

    private Price price;

    private String recurringChargePeriod;

    private Integer points;

    public Offer(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setInternalGroupType(String internalGroupType) {
        this.internalGroupType = internalGroupType;
    }

    public boolean hasPrice() {
        return price != null;
    }

    public Price getPrice() {
        return price;
    }

    public boolean hasRecurringChargePeriod() {
        return recurringChargePeriod != null;
    }

    /** The charge period of the offer's key; the given one for a key no period has. */
    public RecurringChargePeriod getRecurringChargePeriod(RecurringChargePeriod fallback) {
        for (RecurringChargePeriod period : RecurringChargePeriod.values()) {
            if (period.name().equalsIgnoreCase(recurringChargePeriod)) {
                return period;
            }
        }
        return fallback;
    }

    /** An offer of the loyalty category, paid in points. */
    public boolean isLoyaltyOffer() {
        return "LOYALTY".equals(internalGroupType);
    }

    /** The offer's price in points, as the app language writes it. */
    public String getPointsFormat(LanguageService languageService) {
        return languageService.getString(R.string.addon_points_price, points);
    }

    /** How often a recurring offer is charged, with the name of the period. */
    public enum RecurringChargePeriod {
        DAY(R.string.addon_period_day),
        WEEK(R.string.addon_period_week),
        MONTH(R.string.addon_period_month);

        private final int stringResId;

        RecurringChargePeriod(int stringResId) {
            this.stringResId = stringResId;
        }

        public int getStringResId() {
            return stringResId;
        }
    }
}
