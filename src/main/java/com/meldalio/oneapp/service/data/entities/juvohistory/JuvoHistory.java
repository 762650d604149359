package com.meldalio.oneapp.service.data.entities.juvohistory;

/**
 * The answer of GET manageServices/product/{id}/juvo/history.
 */
public class JuvoHistory {
}
