/*
 * Declares order creation and credit check calls, each as a pair that posts the same CartModel to
 * one path, with or without an Authorization header.
 */
package com.gardavik.webshoplibrary.Services.Interface;

import com.gardavik.webshoplibrary.Models.Input.CartModel;
import com.gardavik.webshoplibrary.Services.Wrappers.GlobalWrapper;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ICartService {
    @POST("/CartMobile/CreateWebShopOrder")
    Call<GlobalWrapper<Integer>> createWebShopOrderWithoutToken(@Body CartModel params);

    /**
     * userName is sent as the raw Authorization header value; Retrofit omits the header when it is
     * null.
     */
    @POST("/CartMobile/CreateWebShopOrder")
    Call<GlobalWrapper<Integer>> createWebShopOrder(@Body CartModel params, @Header("Authorization") String userName);

    @POST("/CartMobile/CreditCheckForOrder")
    Call<GlobalWrapper<Boolean>> creditCheckForOrderNoToken(@Body CartModel params);

    @POST("/CartMobile/CreditCheckForOrder")
    Call<GlobalWrapper<Boolean>> creditCheckForOrder(@Body CartModel params, @Header("Authorization") String userName);
}
