package com.gardavik.webshoplibrary.Models;

/** One feature of a product. */
public class ProductPropertyModel {
    public String Label;
    public String Value;
}
