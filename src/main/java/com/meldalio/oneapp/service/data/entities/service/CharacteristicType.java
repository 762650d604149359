package com.meldalio.oneapp.service.data.entities.service;

/**
 * The kind of a characteristic of an add-on order, set with its value on the activation screen.
 */
public class CharacteristicType {
}
