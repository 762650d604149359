package com.gardavik.webshoplibrary.Services.Wrappers;

/** Every webshop answer: its result, or why it failed and, where a field is at fault, which one. */
public class GlobalWrapper<T> {
    public T Result;
    public boolean Success;
    public String ErrorMessage;
    public String ErrorField;
}
