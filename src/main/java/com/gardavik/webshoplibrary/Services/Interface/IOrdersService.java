/*
 * Declares order lookup and cancellation calls under OrdersMobile, each posting an input model and
 * returning a GlobalWrapper.
 */
package com.gardavik.webshoplibrary.Services.Interface;

import com.gardavik.webshoplibrary.Models.Input.CancelOrderInput;
import com.gardavik.webshoplibrary.Models.Input.GetOrderInput;
import com.gardavik.webshoplibrary.Models.Input.GetOrderItemsInput;
import com.gardavik.webshoplibrary.Models.Input.GetOrdersInput;
import com.gardavik.webshoplibrary.Models.OrderItemNewModel;
import com.gardavik.webshoplibrary.Models.OrderModel;
import com.gardavik.webshoplibrary.Services.Wrappers.GlobalWrapper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface IOrdersService {

    /**
     * getOrder and getOrders pass userName as the Authorization header; Retrofit drops the header
     * when the value is null.
     */
    @POST("/OrdersMobile/GetOrder")
    Call<GlobalWrapper<OrderModel>> getOrder(
            @Body GetOrderInput params,
            @Header("Authorization") String userName
    );

    @POST("/OrdersMobile/GetOrders")
    Call<GlobalWrapper<ArrayList<OrderModel>>> getOrders(
            @Body GetOrdersInput params,
            @Header("Authorization") String userName
    );

    /**
     * getOrderItems and cancelOrder take no header parameter, so only the body and the client's
     * own interceptors shape the request.
     */
    @POST("/OrdersMobile/GetOrderItems")
    Call<GlobalWrapper<ArrayList<OrderItemNewModel>>> getOrderItems(
            @Body GetOrderItemsInput params
    );

    @POST("/OrdersMobile/CancelOrder")
    Call<GlobalWrapper<Boolean>> cancelOrder(
        @Body CancelOrderInput params
    );
}
