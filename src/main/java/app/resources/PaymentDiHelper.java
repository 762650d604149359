/*
 * An empty final class with no declared members: it cannot be subclassed, and its only constructor
 * is the implicit public one.
 */
package app.resources;

public final class PaymentDiHelper {
}
