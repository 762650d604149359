package app.resources;

/**
 * Sets the cart's delivery address (ProlongationApi contacts/updateAddress): the cart and the id
 * of the address saved for it.
 */
public class AddressRequest {

    private final String cartId;
    private String addressId;

    public AddressRequest(String cartId, String addressId) {
        this.cartId = cartId;
        this.addressId = addressId;
    }

    public String getCartId() {
        return cartId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
