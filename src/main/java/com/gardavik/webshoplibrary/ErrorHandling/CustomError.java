package com.gardavik.webshoplibrary.ErrorHandling;

/** An error to show: its message and, when it concerns one field, that field's name (its view's tag). */
public class CustomError {
    public String message;
    public String field;

    public CustomError(String message) {
        this.message = message;
    }

    public CustomError(String message, String field) {
        this.message = message;
        this.field = field;
    }
}
