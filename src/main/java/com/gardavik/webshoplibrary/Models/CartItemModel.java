package com.gardavik.webshoplibrary.Models;

/** One product in the cart, as the order sends it. */
public class CartItemModel {
    public int ProductId;
    public String Name;
    public double Price;
    public int Quantity = 1;
    /** Bought on a contract (postpaid plan or instalments). */
    public boolean ContractRelated;
    /** The postpaid user type the item is bought for; 1 is a new postpaid user, who gets a SIM activated. */
    public Integer PostpaidUserType;
}
