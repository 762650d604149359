package com.gardavik.webshoplibrary.Models.Input;

import com.gardavik.webshoplibrary.Models.CartItemModel;

import java.util.ArrayList;

/** The order of the cart: the buyer, the delivery, the items and the credit check that passed for it. */
public class WebShopOrderModel {
    public String FirstName;
    public String LastName;
    public String Email;
    public String Phone;
    public String Address;
    public String City;
    public String PostalCode;
    public String PersonalNumber;
    public int UserType;
    public boolean ConfirmTermsOfUse;
    public boolean PaymentUponDelivery;
    public boolean SimActivation;
    public double Total;
    public ArrayList<CartItemModel> Items = new ArrayList<>();
    /** The personal number and phone of the credit check that passed for this cart. */
    public String CreditCheckJmbg;
    public String CreditCheckPhone;
}
