package com.gardavik.webshoplibrary.Models;

/** A labelled value: a product feature, or a profile field with its input type and tag. */
public class KeyValueModel {
    public String key;
    public String value;
    /** "number" for a numeric field, else text. */
    public String inputType;
    /** The profile field's name, as the server names it in an error. */
    public String tag;
}
