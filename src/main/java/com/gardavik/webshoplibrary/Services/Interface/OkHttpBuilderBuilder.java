package com.gardavik.webshoplibrary.Services.Interface;

import okhttp3.OkHttpClient;

/** Given by the hosting app: makes the HTTP client builder that ApiClient's clients start from. */
public interface OkHttpBuilderBuilder {
    OkHttpClient.Builder build();
}
