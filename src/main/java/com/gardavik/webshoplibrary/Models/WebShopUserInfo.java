package com.gardavik.webshoplibrary.Models;

/** The profile of a webshop user. */
public class WebShopUserInfo {
    public String FirstName;
    public String LastName;
    public String Email;
    /** The personal number (JMBG). */
    public String UPIN;
    public String ContactPhone;
    public String Address;
    public String City;
    public String PostalCode;
}
