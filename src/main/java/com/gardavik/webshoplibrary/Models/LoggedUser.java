package com.gardavik.webshoplibrary.Models;

/** The signed-in webshop user. */
public class LoggedUser {
    public WebShopUserInfo webShopUserInfo;
}
