package app.resources;

import java.util.List;

/**
 * The addresses that an address autocomplete (ProlongationApi autocomplete/address) found.
 */
public class AddressResponse {

    private List<Address> addresses;

    public List<Address> getAddresses() {
        return addresses;
    }
}
