/*
 * Declares the settings that the contract-prolongation flow reads from the CMS configuration.
 * Feature switches are non-null Booleans. Identifiers, labels and limits are nullable Strings or
 * Ints, and the grouped settings are nullable objects. Only enableSimOnlyOffers is declared as a
 * function.
 */
package app.resources

/**
 * Settings of the contract-prolongation ("cmd") module of the CMS configuration.
 */
interface ICmdSettings {
    val enableAddressAutoComplete: Boolean
    val enableAlternateFlow: Boolean
    val tariffAgreementName: String?
    val tariffCategoryID: String?
    val segmentID: String?
    val maximumNumberOfCombos: Int?
    val categoryID: String?
    val termsAndCondition: TermsAndCondition?
    val devicePaymentPlan: DevicePaymentPlan?
    val forYourInformation: ForYourInformation?
    val cartSummary: CartSummary?
    val showDisclaimerOnSummary: Boolean
    val orderComment: OrderComment?
    val isSubsidyTariffPreDiscount: Boolean
    /**
     * Nullable, unlike the Boolean marketingConsentDiscountApplied, so a reader of the amount
     * needs a fallback for null.
     */
    val marketingConsentDiscount: Double?
    val automatedOrderEnabled: Boolean
    val depositEnabled: Boolean
    val address: Address?
    val identityConfirmation: IdentityConfirmation?
    val preferredContact: Boolean
    val marketingConsentDiscountApplied: Boolean
    val consentSource: ConsentSource?
    val ebillConsent: EbillConsent?
    val listing: Listing?
    val addressAutoCompleteSource: AddressAutoCompleteSource?
    val zipCodeHyphenPos: Int?
    val enableFlowOnCreditFailed: Boolean
    val creditCheckFailedCta: String?
    val enableFooterPriceDetail: Boolean
    val tariffChangeFallback: Boolean
    val showMsisdnInHeader: Boolean
    val showBenefitOnListing: Boolean
    val showFooterCustomRecurringLabel: Boolean

    /**
     * Declared as a function, not a property, so an implementation may work out the answer on each
     * call.
     */
    fun enableSimOnlyOffers(): Boolean
}
