package app.resources;

/**
 * What a payment presenter tells of the provider of a payment method.
 */
public class PaymentProviderInfo {
}
