package com.gardavik.webshoplibrary.Models;

/** A result of the webshop API, named by its service interface; no caller reads its fields. */
public class MobilePackageModel {
}
