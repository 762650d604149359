package app.resources

import java.io.Serializable

/*
 * The request and answer bodies of ProlongationApi (contract prolongation with a new device),
 * written from the calls the prolongation screens make, in Gson's field names.
 */

/**
 * The product (device or plan) whose options are asked for, with the customer, service and cart it
 * is for; the same body goes with the consents step (process "consent").
 */
class ProductOptionsRequest(
        val cartId: String?,
        val catalogId: String?,
        val userId: String?,
        val assetId: String?,
        val productId: String?,
        val offerType: String?,
        val poId: String?,
        val assetOwnerId: String?,
        val billingAccountId: String?,
        val deviceVariantId: String?,
        val deposit: Boolean,
        val priceSpec: PriceSpec?,
        val consents: List<ConsentRequestItem>? = null,
        val orderComment: String? = null,
        val predictedCharges: Boolean? = null,
        val baxOrderingAvailable: Boolean = false,
        val isFSK: Boolean? = null,
        val option: ActionOption? = null,
        val channel: String? = null,
        val source: String? = null,
        val maximumNumberOfCombos: Int = 0
) : Serializable

/** A consent given or refused with an order, with its privacy profile and its sub-consents. */
class ConsentRequestItem(val mandatory: Boolean, val id: String?, val name: String?, val privacyProfileTypeCharId: String?,
                         val privacyProfileTypeVersion: String?, val version: String?, val selected: Boolean,
                         val selectionLabel: String?, val subConsents: List<ConsentRequestItem>?) : Serializable

/** The options request under the name the screens build it by. */
typealias ActionStep = ProductOptionsRequest

/** The chosen tariff with its contract agreement and device instalment. */
class PriceSpec(val id: String?, val name: String?, val contractAgreement: ContractAgreement?,
                val deviceInstallment: DeviceInstallment?) : Serializable

class ContractAgreement(var name: String? = null, val period: InstallmentPeriod? = null, val occurrence: Int? = null) : Serializable

/** A device's instalment plan: how many instalments, each of which period. */
data class DeviceInstallment(val period: InstallmentPeriod?, val occurrence: Int?) : Serializable

data class InstallmentPeriod(val value: Int? = null, val unit: String? = null) : Serializable

/** How the order is placed: SIM only or with a device, for a private (B2C) or business customer. */
class ActionOption(val simOnly: Boolean, val b2c: Boolean) : Serializable

/** A device or plan offer with its price break-down, as the options and tariff calls answer it. */
class ServiceFilter(
        val productId: String? = null,
        val variantId: String? = null,
        val name: String? = null,
        val characteristics: Characteristics? = null,
        val priceBreakDown: PriceBreakDown? = null,
        val availableTariffs: List<TariffOption>? = null
) : Serializable {
    class Characteristics(val plan: String? = null) : Serializable
    class PriceBreakDown(val oneTime: OneTime? = null, val recurring: PriceLine? = null) : Serializable
    class OneTime(val deviceUpfront: PriceLine? = null, val deposit: PriceLine? = null) : Serializable
    class PriceLine(val price: Money? = null) : Serializable
    class Money(val amount: Double? = null, val currency: String? = null) : Serializable {
        val isFree: Boolean get() = (amount ?: 0.0) == 0.0
    }
}

/** A tariff of an offer with its price options (contract terms and device instalments). */
class TariffOption(val id: String? = null, val name: String? = null, val selected: Boolean? = null,
                   val priceOptions: List<PriceOption>? = null) : Serializable

/** One way to pay a tariff: its contract agreement, the device instalment and the device price. */
class PriceOption(val deviceInstallment: DeviceInstallment? = null, val contractAgreement: ContractAgreement? = null,
                  val priceBreakup: PriceBreakup? = null, var selected: Boolean? = null) : Serializable

class PriceBreakup(val device: DevicePrice? = null) : Serializable

/** What the device costs with a price option: up front and each instalment. */
class DevicePrice(val upfront: ServiceFilter.Money? = null, val installment: ServiceFilter.Money? = null) : Serializable

/** A device picked from the bundle list, with its place in the list. */
class TariffInfo(val productId: String? = null, val variantId: String? = null, val name: String? = null,
                 val imageUrl: String? = null, val position: Int = 0) : Serializable

/** Puts the chosen device and plan into the cart; a null cartId opens a new cart. */
class UpdateBundleRequest(
        val cartId: String?,
        val orderType: String?,
        val categoryId: String?,
        val relatedPartyId: String?,
        val serviceId: String?,
        val productId: String?,
        val segmentId: String?,
        val profileOwnerId: String?,
        val assetOwnerId: String?,
        val serial: String?,
        val variantId: String?,
        val depositEnabled: Boolean,
        val tariffInfo: PriceSpec?,
        val addOns: List<String>?,
        val comment: String?,
        val skipDeposit: Boolean?,
        val isSubsidy: Boolean,
        val actionOption: ActionOption?,
        val maxNumberOfCombos: Int
) : Serializable

/** The cart that a bundle or consent update left. */
class ProlongationUpdateResponse(val cartId: String? = null, val priceBreakDown: ServiceFilter.PriceBreakDown? = null)

/** Places the order of a cart for the customer, with the consents given and the payment methods. */
class SubmitOrderRequest(
        val orderType: String?,
        val categoryId: String?,
        val segmentId: String?,
        val serial: String?,
        val customer: ServiceType?,
        val cartId: String?,
        val consents: String?,
        val relatedPartyId: String?,
        val productId: String?,
        val variantId: String?,
        val paymentMethods: ActionParam?,
        val actionOption: ActionOption?
) : Serializable

/** The order placed: its id and tracking number, and whether the contract was prolonged before. */
class SubmitOrderResponse(val orderId: String? = null, val orderTrackingNumber: String? = null,
                          val description: String? = null, val alreadyProlonged: Boolean = false)

/** The tariffs of a product; the tariff detail screen asks by the tariff it shows. */
class TariffsRequest(val id: String? = null, val productId: String? = null, val variantId: String? = null) : Serializable

typealias Tariff = TariffsRequest

class UpdateConsentsRequest(val cartId: String?, val consents: List<String>?)

class PriceDetails(val priceBreakDown: ServiceFilter.PriceBreakDown? = null)

class FetchAddressesRequest(val relatedPartyId: String?)

class AddressListResponse(val addresses: List<Address>? = null)

class PersonalDetailsRequest(val relatedPartyId: String?)

class PersonalDetailsResponse(val firstName: String? = null, val lastName: String? = null,
                              val email: String? = null, val contactNumber: String? = null)

class UpdatePersonalInfoRequest(val relatedPartyId: String?, val firstName: String?, val lastName: String?, val email: String?)

class BundleListingRequest(val serviceId: String?, val categoryId: String?, val segmentId: String?)

class BundleListingResponse(val bundles: List<ServiceFilter>? = null)

typealias UpdateAddressRequest = AddressRequest

class UpdateAddressResponse(val cartId: String? = null, val addressId: String? = null)

class EstimatedDeliveryDateRequest(val addressId: String?)

class EstimatedDeliveryDateResponse(val estimatedDeliveryDate: String? = null)

typealias AddressAutocompleteResponse = AddressResponse

/** The delivery address that the address calls save and answer: the app's Address. */
typealias DeliveryAddress = Address

/** The prolongation settings of the CMS (module "cmd") under the names the screens read them by. */
typealias ContractParams = ICmdSettings
typealias ProlongationConfig = ICmdSettings
