package com.meldalio.oneapp.service.data.entities.service;

/**
 * The answer of GET magenta/upgradeplans.
 */
public class ProductOffering {
}
