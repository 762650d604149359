package app.resources;

/**
 * Whether a service belongs to a private (B2C) or a business (B2B) customer.
 */
public enum CustomerSegment {
    B2C,
    B2B
}
