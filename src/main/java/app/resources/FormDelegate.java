package app.resources;

/**
 * The form a payment-method form view fills in.
 */
public interface FormDelegate {
}
