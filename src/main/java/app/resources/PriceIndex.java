package app.resources;

/**
 * Which of an offer's prices the activation summary shows.
 */
public class PriceIndex {
}
