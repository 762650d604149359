package app.resources

import io.reactivex.Single

/**
 * The contract prolongation calls of ProlongationApi that the buy-contract flow and its upfront
 * payment make: a device's options, the bundles on offer, the bundle update of the cart, the party's addresses and the
 * order's consents, and the order (lead) itself.
 */
class ProlongationService(private val repository: ApiRepository<ProlongationApi>) {

    private val api: ProlongationApi get() = repository.apiInterface

    fun fetchDeviceOptions(productId: String, request: ProductOptionsRequest): Single<ServiceFilter> =
            api.fetchDeviceOptions(productId, request)

    fun updateBundle(request: UpdateBundleRequest): Single<ProlongationUpdateResponse> = api.updateBundle(request)

    fun fetchBundleListing(request: BundleListingRequest): Single<BundleListingResponse> = api.fetchBundleListing(request)

    fun fetchAddresses(relatedPartyId: String?): Single<AddressListResponse> =
            api.fetchAddresses(FetchAddressesRequest(relatedPartyId))

    fun fetchConsents(relatedPartyId: String, cartId: String): Single<List<com.meldalio.oneapp.setting.api.model.Consent>> =
            api.fetchConsents(relatedPartyId, "CMD", cartId, false)

    /** Places the order of the cart; the answer is the order's outcome. */
    fun generateProlongationLead(order: ActionResult?, screen: String): Single<TariffData> =
            api.submitOrder(order!!, screen).map { TariffData(it.description, it.orderTrackingNumber, it.orderId, it.alreadyProlonged) }
}
