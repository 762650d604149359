package com.gardavik.webshoplibrary.Models.Input;

/** A request or result body of the webshop API, named by its service interface; no caller sets its fields. */
public class GetPostpaidMobilePackagesInput {
}
