package com.meldalio.oneapp.service.data.entities.service.details;

/**
 * The answer of GET dashboard/extraData.
 */
public class ExtraData {
}
