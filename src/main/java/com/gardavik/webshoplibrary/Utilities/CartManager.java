/*
 * Keeps one process-wide cart, created lazily. Its items live inside the order model that is sent
 * with the order, so the cart and the order share one list, and every query here scans that list.
 */
package com.gardavik.webshoplibrary.Utilities;

import com.gardavik.webshoplibrary.Models.CartItemModel;
import com.gardavik.webshoplibrary.Models.Input.CartModel;

import java.util.ArrayList;

/** The cart: its items, the order model that goes with them, and what follows from the items. */
public class CartManager {
    private static CartManager instance;
    public CartModel cartModel;

    private CartManager() {
        initCart();
    }

    /**
     * synchronized so two threads cannot both see null and each build a cart.
     */
    public static synchronized CartManager getInstance() {
        if (instance == null) {
            instance = new CartManager();
        }
        return instance;
    }

    /** Empties the cart. */
    public void initCart() {
        // Replacing the whole model also drops any buyer details set on the earlier order.
        cartModel = new CartModel();
    }

    public double getCartTotalPrice() {
        double total = 0;
        for (CartItemModel item : cartModel.model.Items) {
            // Price times quantity for each item: 199.99 x 2 plus 10 x 1 gives 409.98. An empty
            // cart gives 0.
            total += item.Price * item.Quantity;
        }
        return total;
    }

    public boolean hasContractRelatedItems() {
        for (CartItemModel item : cartModel.model.Items) {
            if (item.ContractRelated) {
                return true;
            }
        }
        return false;
    }

    public boolean hasNewPostpaidUserType() {
        for (CartItemModel item : cartModel.model.Items) {
            // The null check comes first because comparing a null Integer with 1 unboxes it and
            // throws.
            if (item.PostpaidUserType != null && item.PostpaidUserType == 1) {
                return true;
            }
        }
        return false;
    }

    /** The cart's items, as the order lists them. */
    public ArrayList<CartItemModel> addCartItemsToWebShopOrder() {
        // A new list, so adding to or removing from it leaves the cart unchanged, though the item
        // objects are shared.
        return new ArrayList<>(cartModel.model.Items);
    }

    public ArrayList<String> getDeviceNamesInCart() {
        ArrayList<String> names = new ArrayList<>();
        for (CartItemModel item : cartModel.model.Items) {
            names.add(item.Name);
        }
        return names;
    }
}
