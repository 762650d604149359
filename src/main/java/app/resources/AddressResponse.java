package app.resources;

/**
 * The result of an address lookup.
 */
public class AddressResponse {
}
