package com.meldalio.oneapp.loyaltyinterface.data;

import java.io.Serializable;

/**
 * Loyalty points a payment earned, as its feedback lists them: each with its title and the link
 * its call to action opens.
 */
public class LoyaltyPoint implements Serializable {
    private Attributes attributes;

    public Attributes getAttributes() {
        return attributes;
    }

    public static class Attributes implements Serializable {
        private String title;
        private String ctaUrl;

        public String getTitle() {
            return title;
        }

        public String getCtaUrl() {
            return ctaUrl;
        }
    }
}
