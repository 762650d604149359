package com.meldalio.oneapp.payment.data.entity;

/**
 * The card the payment view tokenized; the provider view hands it on (no caller reads it yet).
 */
public class TokenizedCardResult {
}
