package com.meldalio.oneapp.payment.api.response;

import com.meldalio.oneapp.core.data.entity.Money;

import java.util.List;

/**
 * What a number can be topped up with: the amounts and the prepaid plans.
 */
public class TopUpOffers {
    private List<Money> amounts;
    private List<Plan> plans;

    public List<Money> getAmounts() {
        return amounts;
    }

    public List<Plan> getPlans() {
        return plans;
    }

    public static class Plan {
        private String name;
        private Money price;

        public String getName() {
            return name;
        }

        public Money getPrice() {
            return price;
        }
    }
}
