/*
 * Holds the settings for the command flow behind ICmdSettings: flags, identifiers and nested
 * setting objects, each readable from outside but writable only inside the class. Some getters
 * derive their result instead of returning the stored value. A missing combo limit reads as 3, and
 * a missing consent source reads as NONE. That NONE then hides the marketing-consent discount and
 * its applied flag. A few values are fixed in the class with no setter, and the zip code pattern
 * is kept as text and compiled only when getZipCodePattern is called.
 */
package com.meldalio.oneapp.cms.data.entity.modules.cmd

import app.resources.AddressAutoCompleteSource
import app.resources.Address
import app.resources.CartSummary
import app.resources.ConsentSource
import app.resources.DevicePaymentPlan
import app.resources.EbillConsent
import app.resources.ForYourInformation
import app.resources.ICmdSettings
import app.resources.IdentityConfirmation
import app.resources.Listing
import app.resources.Logger3
import app.resources.OrderComment
import app.resources.Personal
import app.resources.TermsAndCondition
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

class CmdSettings : ICmdSettings {
    override var enableAddressAutoComplete: Boolean = false
        private set
    override var enableAlternateFlow: Boolean = false
        private set
    override var tariffAgreementName: String? = null
        private set
    override var tariffCategoryID: String? = null
        private set
    override var segmentID: String? = null
        private set
    override var maximumNumberOfCombos: Int? = null
        get() = field ?: 3
        private set
    override var categoryID: String? = null
        private set
    override var termsAndCondition: TermsAndCondition? = null
        private set
    override var devicePaymentPlan: DevicePaymentPlan? = null
        private set
    override var forYourInformation: ForYourInformation? = null
        private set
    override var cartSummary: CartSummary? = null
        private set
    override var showDisclaimerOnSummary: Boolean = false
        private set
    override var orderComment: OrderComment? = null
        private set
    override var isSubsidyTariffPreDiscount: Boolean = false
        private set
    override var marketingConsentDiscount: Double? = null
        get() = if (consentSource == ConsentSource.NONE) null else field
        private set

    override var automatedOrderEnabled: Boolean = false
        private set
    override var depositEnabled: Boolean = false
        private set
    override var address: Address? = null
        private set
    override var identityConfirmation: IdentityConfirmation? = null
        private set

    /**
     * Has no public property of its own and is exposed only through enableSimOnlyOffers.
     */
    private var simOnlyProlongation: Boolean = false

    override fun enableSimOnlyOffers(): Boolean = simOnlyProlongation

    var personal: Personal? = null
        private set
    override var preferredContact: Boolean = false
        private set
    override var marketingConsentDiscountApplied: Boolean = false
        get() = if (consentSource == ConsentSource.NONE) false else field
        private set
    override var consentSource: ConsentSource? = null
        get() = field ?: ConsentSource.NONE
        private set
    override var ebillConsent: EbillConsent? = null
        private set
    override var listing: Listing? = null
        private set

    /**
     * Fixed to GOOGLE with no setter, so every instance reports the same source.
     */
    override val addressAutoCompleteSource: AddressAutoCompleteSource? = AddressAutoCompleteSource.GOOGLE
    /**
     * Raw pattern text; it is compiled only by getZipCodePattern, and zipCodeHyphenPos is kept
     * separately.
     */
    private var zipCodePattern: String? = null
    override var zipCodeHyphenPos: Int? = null
        private set

    // Compiles the configured zip code pattern; an empty or invalid pattern yields null
    fun getZipCodePattern(): Pattern? {
        // Compiles again on every call, so a caller matching many inputs should keep the returned
        // Pattern; a syntax error is logged through Logger3 before null is returned.
        return zipCodePattern?.takeIf(String::isNotEmpty)?.run {
            try {
                Pattern.compile(this)
            } catch (e: PatternSyntaxException) {
                Logger3.logError(e)
                null
            }
        }
    }

    /**
     * This flag and the two below are fixed to true and have no setter.
     */
    override val enableFlowOnCreditFailed: Boolean = true
    override var creditCheckFailedCta: String? = null
        private set

    override val enableFooterPriceDetail: Boolean = true

    override val tariffChangeFallback: Boolean = true

    override var showMsisdnInHeader: Boolean = false
        private set

    override var showBenefitOnListing: Boolean = false
        private set
    override var showFooterCustomRecurringLabel: Boolean = false
        private set

}
