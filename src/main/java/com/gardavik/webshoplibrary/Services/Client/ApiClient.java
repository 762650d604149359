/*
 * Builds Retrofit instances for the web shop services from an OkHttp builder supplied through
 * init. init must run first: until then mBuilder is null and every getter throws a
 * NullPointerException at mBuilder.build(). Each getter takes a fresh OkHttpClient.Builder from
 * that builder, attaches a cookie jar, adds an interceptor that sets request headers, and sets 60
 * second read and connect timeouts. getClient caches its Retrofit and uses globalUrl,
 * getClientBild builds a new one per call against globalUrlBild, and getClientAuth targets a fixed
 * SSO host with a form-encoded content type.
 */
package com.gardavik.webshoplibrary.Services.Client;

import com.google.gson.Gson;
import com.gardavik.webshoplibrary.CookieHandler.PersistentCookieJar;
import com.gardavik.webshoplibrary.CookieHandler.cache.SetCookieCache;
import com.gardavik.webshoplibrary.CookieHandler.persistence.SharedPrefsCookiePersistor;
import com.gardavik.webshoplibrary.Services.Interface.OkHttpBuilderBuilder;
import com.gardavik.webshoplibrary.Utilities.WebShopLibrary;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient  {
    /**
     * Shared by all three getters; only init sets it, and each getter call reads it.
     */
    private static OkHttpBuilderBuilder mBuilder;
    /**
     * Null until the first getClient call, then returned by every later call.
     */
    private static Retrofit retrofit = null;
    public static void init(OkHttpBuilderBuilder builder){
        mBuilder = builder;
    }

    public static Retrofit getClient() {
        // Each call makes a new jar that pairs a SetCookieCache with a persistor created from
        // WebShopLibrary.getInstance().
        PersistentCookieJar cookieJar =
                new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(WebShopLibrary.getInstance()));

        OkHttpClient okHttpClient = mBuilder.build()
                .cookieJar(cookieJar)
                .addInterceptor(chain -> {
                    // Runs for every request on this client. addHeader appends rather than
                    // replaces, so any value the service call sets for the same name is kept
                    // alongside these.
                    Request original = chain.request();

                    // Request customization: add request headers
                    Request.Builder requestBuilder = original.newBuilder()
                            .addHeader("Accept", "application/json")
                            .addHeader("Content-Type","application/json; charset=UTF-8")
                            .addHeader("X-Requested-With","XMLHttpRequest");

                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                })
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        // The Retrofit instance is created once and reused
        if (retrofit == null) {
            // globalUrl and the client are read only on this first build, so later changes to
            // globalUrl do not reach the returned Retrofit.
            retrofit = new Retrofit.Builder()
                    .baseUrl(WebShopLibrary.globalEnvironment.globalUrl)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .client(okHttpClient)
                    .build();
        }
        return retrofit;
    }
    public static Retrofit getClientBild() {
        PersistentCookieJar cookieJar =
                new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(WebShopLibrary.getInstance()));

        OkHttpClient okHttpClient = mBuilder.build()
                .cookieJar(cookieJar)
                .addInterceptor(chain -> {
                    Request original = chain.request();

                    // Request customization: add request headers
                    Request.Builder requestBuilder = original.newBuilder()
                            .addHeader("Accept", "application/json")
                            .addHeader("Content-Type","application/json; charset=UTF-8")
                            .addHeader("X-Requested-With","XMLHttpRequest");

                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                })
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        // Unlike getClient, nothing is cached, so each call yields a new Retrofit that picks up
        // the current globalUrlBild.
        return new Retrofit.Builder()
                .baseUrl(WebShopLibrary.globalEnvironment.globalUrlBild)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .client(okHttpClient)
                .build();
    }

    public static Retrofit getClientAuth() throws Exception {
        PersistentCookieJar cookieJar =
                new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(WebShopLibrary.getInstance()));

        OkHttpClient.Builder httpBuilder = mBuilder.build()
                .cookieJar(cookieJar)
                .addInterceptor(chain -> {
                    Request original = chain.request();

                    // Request customization: add request headers
                    Request.Builder requestBuilder = original.newBuilder()
                            .addHeader("Content-Type","application/x-www-form-urlencoded; charset=UTF-8");

                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                })
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS);

        OkHttpClient okHttpClient = httpBuilder.build();

        // The base URL is fixed here instead of coming from globalEnvironment, so it stays the
        // same whatever environment is set.
        return new Retrofit.Builder()
                .baseUrl("https://sso.webshop.example")
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .client(okHttpClient)
                .build();

    }
}
