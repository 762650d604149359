package com.gardavik.webshoplibrary.Services.CallbackInterface;

import com.gardavik.webshoplibrary.ErrorHandling.CustomError;

/** Told, on the main thread, of a webshop request's result or its error. */
public interface IResponseCallback {
    void onSuccess(Object response);

    void onError(CustomError error);
}
