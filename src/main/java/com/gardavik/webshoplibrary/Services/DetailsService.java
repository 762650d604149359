/*
 * Sends the product-features request through a Retrofit service created from ApiClient's shared
 * client, with no authorization header. ResponseHandler then unwraps the answer for the callback
 * on the main thread.
 */
package com.gardavik.webshoplibrary.Services;

import com.gardavik.webshoplibrary.Models.Input.GetFeaturesForProductInput;
import com.gardavik.webshoplibrary.Services.CallbackInterface.IResponseCallback;
import com.gardavik.webshoplibrary.Services.Client.ApiClient;
import com.gardavik.webshoplibrary.Services.Interface.IDetailsService;

import org.json.JSONException;

/** A product's details calls. */
public class DetailsService {
    private final IDetailsService service = ApiClient.getClient().create(IDetailsService.class);

    /** The callback gets the product's features, a list of ProductPropertyModel. */
    public void getFeaturesForProduct(GetFeaturesForProductInput input, IResponseCallback callback) throws JSONException {
        // enqueue runs the call asynchronously, so this method returns before the callback fires.
        service.getFeaturesForProduct(input).enqueue(new ResponseHandler<>(callback));
    }
}
