package app.resources

/**
 * The steps (cards) of the buy-contract flow, each with the analytics names of its screen, its
 * continue button and its price details.
 */
enum class FlowStep(val screenAction: String) {
    SELECT_BUNDLE("cp_bundle_selection_screen"),
    CUSTOMIZE_DEVICE("cp_device_selection_screen"),
    SELECT_PAYMENT_PERIOD("cp_device_payment_plan_selection_screen"),
    SELECT_TARIFF_PLAN("cp_offer_selection_screen"),
    IDENTITY_CONFIRMATION("cp_identity_confirmation_screen"),
    ENTER_CONTACT("cp_personal_details_screen"),
    DELIVERY_ADDRESS("cp_delivery_screen"),
    UPFRONT_PAYMENT_METHOD("cp_upfront_payment_screen"),
    CONSENTS("cp_consent_screen"),
    SUMMARY("cp_summary_screen");

    val continueButtonAction: String get() = screenAction.removeSuffix("_screen") + "_continue_clicked"
    val priceDetailsViewedAction: String get() = screenAction.removeSuffix("_screen") + "_price_details_viewed"
}

/** The flow's steps under the name the cards' presenters use. */
typealias CmdScreen = FlowStep
