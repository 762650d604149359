/*
 * Adapts Retrofit's callback for any webshop call whose body is a GlobalWrapper, and posts exactly
 * one outcome to the IResponseCallback on the main looper so callers can touch views. A wrapper
 * with Success set gives its Result. A failed wrapper gives its message and field. A missing body
 * or a network failure gives a fixed message.
 */
package com.gardavik.webshoplibrary.Services;

import android.os.Handler;
import android.os.Looper;

import com.gardavik.webshoplibrary.ErrorHandling.CustomError;
import com.gardavik.webshoplibrary.Services.CallbackInterface.IResponseCallback;
import com.gardavik.webshoplibrary.Services.Wrappers.GlobalWrapper;
import com.gardavik.webshoplibrary.Utilities.WebShopLibrary;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Hands a webshop answer to its IResponseCallback on the main thread: the result, or the error. */
class ResponseHandler<T> implements Callback<GlobalWrapper<T>> {
    /**
     * Bound to the main looper, so the posted callbacks run on the UI thread no matter which
     * thread Retrofit calls back on.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private final IResponseCallback callback;

    ResponseHandler(IResponseCallback callback) {
        this.callback = callback;
    }

    /** The Authorization header of the signed-in user; null for a guest. */
    static String authorization() {
        return WebShopLibrary.userToken;
    }

    @Override
    public void onResponse(Call<GlobalWrapper<T>> call, Response<GlobalWrapper<T>> response) {
        GlobalWrapper<T> body = response.body();
        if (body != null && body.Success) {
            main.post(() -> callback.onSuccess(body.Result));
        } else if (body != null) {
            main.post(() -> callback.onError(new CustomError(body.ErrorMessage, body.ErrorField)));
        } else {
            // Retrofit leaves the body null for an unsuccessful status, so the message carries the
            // HTTP code instead, e.g. 500.
            main.post(() -> callback.onError(new CustomError("Greška na serveru (" + response.code() + ").")));
        }
    }

    @Override
    public void onFailure(Call<GlobalWrapper<T>> call, Throwable t) {
        main.post(() -> callback.onError(new CustomError("Provjerite internet konekciju.")));
    }
}
