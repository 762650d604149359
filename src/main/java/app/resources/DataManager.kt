package app.resources

/**
 * The prolongation flow's data: its ProlongationApi client, and the address request the delivery
 * address form submits.
 */
class DataManager(val cmdDataManager: ApiRepository<ProlongationApi>) {

    /** Records the saved address on the request, which the form's submit then sends. */
    fun updateAddress(request: AddressRequest, addressId: String?) {
        request.addressId = addressId
    }
}
