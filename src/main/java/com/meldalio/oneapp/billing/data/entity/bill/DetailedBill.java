package com.meldalio.oneapp.billing.data.entity.bill;

/**
 * One bill as the billing API details it (v2/customerBills/{billId}).
 */
public class DetailedBill extends Bill {
}
