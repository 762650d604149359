package com.gardavik.webshoplibrary.Services;

import com.gardavik.webshoplibrary.Models.Input.CartModel;
import com.gardavik.webshoplibrary.Services.CallbackInterface.IResponseCallback;
import com.gardavik.webshoplibrary.Services.Client.ApiClient;
import com.gardavik.webshoplibrary.Services.Interface.ICartService;
import com.gardavik.webshoplibrary.Utilities.Util;

import org.json.JSONException;

/** The cart's calls: the order, for the signed-in user or a guest. */
public class CartService {
    private final ICartService service = ApiClient.getClient().create(ICartService.class);

    /** Places the order; the callback gets the order's number. */
    public void createWebShopOrder(CartModel cart, IResponseCallback callback) throws JSONException {
        if (Util.checkUserToken()) {
            service.createWebShopOrder(cart, ResponseHandler.authorization()).enqueue(new ResponseHandler<>(callback));
        } else {
            service.createWebShopOrderWithoutToken(cart).enqueue(new ResponseHandler<>(callback));
        }
    }
}
