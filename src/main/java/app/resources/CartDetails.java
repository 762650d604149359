package app.resources;

/**
 * The cart a CMS form belongs to.
 */
public class CartDetails {
}
