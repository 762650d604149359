/*
 * Serializable payment card record holding id, description, status, card details and a
 * one-time-use reference. Its status enum maps lowercase JSON names to constants and gives each
 * one a text colour and a label, both as resource ids from PaymentResources. Only the reference
 * and the details can change after construction; id, description and status are fixed by the
 * constructor or by deserialization.
 */
package app.resources;

import com.google.gson.annotations.SerializedName;
import com.meldalio.oneapp.core.data.entity.BankCardDetails;

public class PaymentCard implements PaymentItem2 {
    private BankCardDetails details;
    private String description;
    private String id;
    private String oneTimeUseReference;
    private PaymentCardStatus status;

    /**
     * When read by Gson, a missing status or a string matching none of the five names yields null,
     * so getStatus can return null.
     */
    public enum PaymentCardStatus {
        /**
         * Each constant overrides both abstract methods, so a new status will not compile until it
         * supplies a colour and a label.
         */
        @SerializedName(value = "active") ACTIVE {
            @Override
            public final int getTextColorResId() {
                return PaymentResources.ColorResources.juvoCardActiveText;
            }

            @Override
            public final int getTranslationStringResId() {
                return PaymentResources.StringResources.bankCardActive;
            }
        },
        /**
         * INACTIVE, LIMIT_REACHED, EXPIRED and INELIGIBLE share the inactive text colour and
         * differ only in their label; only ACTIVE uses the active colour.
         */
        @SerializedName(value = "inactive") INACTIVE {
            @Override
            public final int getTextColorResId() {
                return PaymentResources.ColorResources.juvoCardInactiveText;
            }

            @Override
            public final int getTranslationStringResId() {
                return PaymentResources.StringResources.bankCardInactive;
            }
        },
        @SerializedName(value = "limitReached") LIMIT_REACHED {
            @Override
            public final int getTextColorResId() {
                return PaymentResources.ColorResources.juvoCardInactiveText;
            }

            @Override
            public final int getTranslationStringResId() {
                return PaymentResources.StringResources.bankCardLimitReached;
            }
        },
        @SerializedName(value = "expired") EXPIRED {
            @Override
            public final int getTextColorResId() {
                return PaymentResources.ColorResources.juvoCardInactiveText;
            }

            @Override
            public final int getTranslationStringResId() {
                return PaymentResources.StringResources.bankCardExpired;
            }
        },
        @SerializedName(value = "ineligible") INELIGIBLE {
            @Override
            public final int getTextColorResId() {
                return PaymentResources.ColorResources.juvoCardInactiveText;
            }

            @Override
            public final int getTranslationStringResId() {
                return PaymentResources.StringResources.paymentCardIneligible;
            }
        };

        public abstract int getTextColorResId();

        public abstract int getTranslationStringResId();
    }

    /**
     * Leaves every field null, for reflective creation before the fields are filled.
     */
    public PaymentCard() {
    }

    /**
     * Stores the arguments as given, nulls included.
     */
    public PaymentCard(String paymentCardId, String paymentCardDescription, String oneTimeUseReference, PaymentCardStatus status, BankCardDetails details) {
        this.id = paymentCardId;
        this.description = paymentCardDescription;
        this.oneTimeUseReference = oneTimeUseReference;
        this.status = status;
        this.details = details;
    }

    public String getId() {
        return this.id;
    }

    public String getDescription() {
        return this.description;
    }

    public String getOneTimeUseReference() {
        return this.oneTimeUseReference;
    }

    /**
     * Replaces the reference on this instance; id and status stay unchanged.
     */
    public void setOneTimeUseReference(String oneTimeUseReference) {
        this.oneTimeUseReference = oneTimeUseReference;
    }

    public PaymentCardStatus getStatus() {
        return this.status;
    }

    public BankCardDetails getDetails() {
        return this.details;
    }

    public void setDetails(BankCardDetails details) {
        this.details = details;
    }
}
