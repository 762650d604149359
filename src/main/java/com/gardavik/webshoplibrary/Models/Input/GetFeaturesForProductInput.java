/*
 * Request body that names the product whose features are fetched.
 */
package com.gardavik.webshoplibrary.Models.Input;

public class GetFeaturesForProductInput {
    public int ProductId;

    public GetFeaturesForProductInput(int productId) {
        ProductId = productId;
    }
}
