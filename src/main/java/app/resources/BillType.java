package app.resources;

/**
 * What a payable item of a payment is.
 */
public enum BillType {
    BILL
}
