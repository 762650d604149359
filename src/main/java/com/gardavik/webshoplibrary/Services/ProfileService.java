/*
 * Runs the signed-in user's two profile calls. Each passes the stored user token as the
 * Authorization header and leaves it to ResponseHandler to deliver the unwrapped result or error
 * on the main thread.
 */
package com.gardavik.webshoplibrary.Services;

import com.gardavik.webshoplibrary.Models.Input.ChangeProfileInput;
import com.gardavik.webshoplibrary.Services.CallbackInterface.IResponseCallback;
import com.gardavik.webshoplibrary.Services.Client.ApiClient;
import com.gardavik.webshoplibrary.Services.Interface.IProfileService;

import org.json.JSONException;

/** The signed-in user's profile calls. */
public class ProfileService {
    private final IProfileService service = ApiClient.getClient().create(IProfileService.class);

    /** The callback gets the LoggedUser. */
    public void getLoggedUser(IResponseCallback callback) throws JSONException {
        // There is no token check here: for a guest the header value is null. CartService, by
        // contrast, switches to a call without a token.
        service.getLoggedUser(ResponseHandler.authorization()).enqueue(new ResponseHandler<>(callback));
    }

    public void changeProfile(ChangeProfileInput input, IResponseCallback callback) throws JSONException {
        service.editCustomer(input, ResponseHandler.authorization()).enqueue(new ResponseHandler<>(callback));
    }
}
