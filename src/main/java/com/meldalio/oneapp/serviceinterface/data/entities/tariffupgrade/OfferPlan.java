package com.meldalio.oneapp.serviceinterface.data.entities.tariffupgrade;

import java.io.Serializable;
import java.util.List;

/**
 * A plan that a service can change to: its name, order and prices, its discount, the action that
 * takes it (an URL to open instead of a request) and the attributes that a request sends with it.
 * The tariff-change screens pass it between them in intents.
 */
public class OfferPlan implements Serializable {

    private String id;
    private String name;
    private int planOrder;
    private Price price;
    private Price basePrice;
    private String discountPercentage;
    private String discountDescription;
    private OfferingAction offeringAction;
    private List<CustomizableAttribute> customizableAttributes;
    private String productId;
    private boolean preselected;
    private RecurringChargePeriod recurringChargePeriod;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPlanOrder() {
        return planOrder;
    }

    public Price getPrice() {
        return price;
    }

    public Price getBasePrice() {
        return basePrice;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public String getDiscountDescription() {
        return discountDescription;
    }

    public OfferingAction getOfferingAction() {
        return offeringAction;
    }

    public List<CustomizableAttribute> getCustomizableAttributes() {
        return customizableAttributes;
    }

    /** The service the plan is for (a pending order's plan). */
    public String getProductId() {
        return productId;
    }

    public boolean getPreselected() {
        return preselected;
    }

    public void setPreselected(boolean preselected) {
        this.preselected = preselected;
    }

    public boolean hasRecurringChargePeriod() {
        return recurringChargePeriod != null;
    }

    public RecurringChargePeriod getRecurringChargePeriod() {
        return recurringChargePeriod;
    }

    /** How often the plan's price recurs: its key, such as "month". */
    public static class RecurringChargePeriod implements Serializable {
        private String key;

        public String getKey() {
            return key;
        }
    }

    /**
     * An amount with its currency.
     */
    public static class Price implements Serializable {
        private Double taxIncludedAmount;
        private String currencyCode;

        public Double getTaxIncludedAmount() {
            return taxIncludedAmount;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }
    }

    /**
     * What taking the plan does; a non-empty action value is an URL to open.
     */
    public static class OfferingAction implements Serializable {
        private String actionValue;

        public String getActionValue() {
            return actionValue;
        }
    }

    /**
     * An attribute of the plan; an enabled one is sent with its first value.
     */
    public static class CustomizableAttribute implements Serializable {
        private String name;
        private boolean enabled;
        private List<AttributeValue> attributeValues;

        public String getName() {
            return name;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public List<AttributeValue> getAttributeValues() {
            return attributeValues;
        }
    }

    /**
     * One value of an attribute.
     */
    public static class AttributeValue implements Serializable {
        private String value;

        public String getValue() {
            return value;
        }
    }
}
