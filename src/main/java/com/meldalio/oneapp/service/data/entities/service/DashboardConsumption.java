package com.meldalio.oneapp.service.data.entities.service;

/**
 * The answer of GET dashboard/product/{id}/.
 */
public class DashboardConsumption {
}
