package app.resources

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile
import java.io.Serializable

/*
 * The buy-contract flow's own values: where the flow was opened from, what is bought, how the order
 * is placed and paid, and the order's outcome.
 */

/** Which deep link opened the buy-contract screen, and so which card comes first. */
enum class AssetState {
    DEEPLINK_PLAN_LIST,
    DEEPLINK_PLAN_LIST_ALTERNATE,
    DEEPLINK_DETAIL,
    DEEPLINK_DETAIL_ALTERNATE,
    DEEPLINK_SIM_ONLY
}

/** A contract plan with a new device, or a SIM-only offer. */
enum class OfferType {
    CONTRACT_PLAN,
    SIM_ONLY_OFFERS
}

/** An automated order, or a lead that the shop calls back on. */
enum class ActionContext(val orderName: String) {
    ORDER("ORDER"),
    LEAD("LEAD")
}

/** How the upfront price of an order is paid; typeId is the payment method type's id. */
enum class PaymentOption(val typeId: String) {
    PAY_AT_DELIVERY("payAtDelivery"),
    PAY_AFTER_CHECKOUT("payAfterCheckout")
}

/** The customer an order is for: party, name, e-mail, service, contact and delivery address. */
class ServiceType(val relatedPartyId: String?, val fullName: String?, val email: String?, val serviceName: String?,
                  val notificationEmail: String?, val contactNumber: String?, val deliveryAddress: DeliveryAddress?) : Serializable

/** The payment methods an order names. */
class ActionParam(val paymentMethods: List<PaymentMethodParam>) : Serializable

/** The bundle update that puts the chosen device and plan into the cart. */
typealias ActionOutcome = UpdateBundleRequest

/** The order placed for a cart. */
typealias ActionResult = SubmitOrderRequest

/** The plan of an offer with its price options, as the device detail card shows it. */
typealias TariffSpec = TariffOption

/** The outcome of a placed order, which the success screen shows. */
class TariffData(val description: String?, val orderTracking: String?, val orderId: String?, val alreadyProlonged: Boolean = false) : Serializable

/** A payment method of an order: the option's type id and the payment method type. */
class PaymentMethodParam(val typeId: String, val type: Serializable?) : Serializable

/** The customer's personal and contact details, which the personal details card gives. */
class ProfileDetails(val full_name: String?, val email: String?, val contact_number: String?) : Serializable

/** The contact card's result: the personal details. */
typealias Contact = ProfileDetails
