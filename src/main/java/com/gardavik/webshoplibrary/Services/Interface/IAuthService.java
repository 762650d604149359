/*
 * Declares token calls to an OpenID Connect style server: password login, token refresh, and
 * fetching the discovery document.
 */
package com.gardavik.webshoplibrary.Services.Interface;

import com.gardavik.webshoplibrary.Models.Input.AuthOutput;
import com.gardavik.webshoplibrary.Models.LoginTokenOutput;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface IAuthService {
    @POST
    @FormUrlEncoded
    Call<LoginTokenOutput> login(
            @Url String params,
            @Field(value = "grant_type") String grant_type,
            @Field(value = "username") String username,
            @Field(value = "password") String password,
            @Field(value = "client_id") String client_id,
            @Field(value = "client_secret") String client_secret
    );

    @POST
    @FormUrlEncoded
    Call<LoginTokenOutput> refresh(
            @Url String params,
            @Field(value = "grant_type") String grant_type,
            @Field(value = "refresh_token") String refresh_token,
            @Field(value = "client_id") String client_id,
            @Field(value = "client_secret") String client_secret
    );

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL.
     */
    @GET("/auth/realms/ShopID/.well-known/openid-configuration")
    Call<AuthOutput> getAuthorityServer();
}
