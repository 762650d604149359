package app.resources;

/**
 * The address request of a CMS form; it receives the id of the address saved for it.
 */
public class AddressRequest {
}
