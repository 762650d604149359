package com.meldalio.oneapp.service.api.response;

import com.meldalio.oneapp.service.data.entities.service.Category;

import java.util.List;

/**
 * The answer of GET v2/manageServices/product/{productId}/addons, GET
 * manageServices/product/{productId}/tvAddons: the add-on categories of the product.
 */
public class CategoryAddonsResponse {

    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }
}
