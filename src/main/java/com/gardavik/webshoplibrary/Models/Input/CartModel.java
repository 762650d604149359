package com.gardavik.webshoplibrary.Models.Input;

/** The cart, sent as the order and for its credit check. */
public class CartModel {
    public WebShopOrderModel model = new WebShopOrderModel();
}
