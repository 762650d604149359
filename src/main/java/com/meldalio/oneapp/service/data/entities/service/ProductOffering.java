package com.meldalio.oneapp.service.data.entities.service;

import app.resources.MagentaOffer;

/**
 * The answer of GET magenta/upgradeplans: one Magenta offer a product can be upgraded to.
 */
public class ProductOffering implements MagentaOffer {
    private String id;
    private String name;
    private String description;
    private boolean newMagenta;

    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public boolean isNewMagentaOffer() {
        return newMagenta;
    }
}
