package app.resources;

/**
 * The product a CMS form is filled in for.
 */
public class ProductDetails {
}
