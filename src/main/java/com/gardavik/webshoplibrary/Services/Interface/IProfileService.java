/*
 * Declares account calls: registration, password changes and resets, profile edits, login and
 * logout, and loading the logged-in user. Most paths sit under ProfileMobile, while login and
 * logout go to a LoginService.asmx path. changePassword, editCustomer and getLoggedUser take
 * userName and send it as the Authorization header; the other methods send none.
 */
package com.gardavik.webshoplibrary.Services.Interface;

import com.gardavik.webshoplibrary.Models.Input.ChangePasswordInput;
import com.gardavik.webshoplibrary.Models.Input.ChangeProfileInput;
import com.gardavik.webshoplibrary.Models.Input.ForgotPasswordInput;
import com.gardavik.webshoplibrary.Models.Input.GetWebShopUserForUnifiedAppTokenInput;
import com.gardavik.webshoplibrary.Models.Input.LoginModelInput;
import com.gardavik.webshoplibrary.Models.Input.LogoutInput;
import com.gardavik.webshoplibrary.Models.Input.RegisterUserInput;
import com.gardavik.webshoplibrary.Models.Input.ResetPasswordInput;
import com.gardavik.webshoplibrary.Models.LoggedUser;
import com.gardavik.webshoplibrary.Services.Wrappers.GlobalWrapper;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface IProfileService  {
    @POST("/ProfileMobile/RegisterUser")
    Call<GlobalWrapper<Boolean>> registerUser(
            @Body RegisterUserInput params
    );

    @POST("/ProfileMobile/ChangePassword")
    Call<GlobalWrapper<Boolean>> changePassword(
            @Body ChangePasswordInput params,
            @Header("Authorization") String userName
    );

    @POST("/ProfileMobile/ResetPassword")
    Call<GlobalWrapper<Boolean>> resetPassword(
            @Body ResetPasswordInput params
    );

    @POST("/ProfileMobile/ForgotPassword")
    Call<GlobalWrapper<Boolean>> forgotPassword(
            @Body ForgotPasswordInput params
    );

    /**
     * This call and logout use a different path prefix from the other methods, but they resolve
     * against the same base URL as the Retrofit instance the interface is created from.
     */
    @POST("/services/LoginService.asmx/Login")
    Call<GlobalWrapper<Boolean>> login(
            @Body LoginModelInput params
    );

    @POST("/services/LoginService.asmx/LogoutAppShop")
    Call<GlobalWrapper<Boolean>> logout(
            @Body LogoutInput input
    );

    @POST("/ProfileMobile/EditCustomer")
    Call<GlobalWrapper<Boolean>> editCustomer(
            @Body ChangeProfileInput input,
            @Header("Authorization") String userName
    );

    /**
     * Posts its input model and returns only a Boolean in the wrapper, not a user model.
     */
    @POST("/ProfileMobile/GetWebShopUserForUnifiedAppToken")
    Call<GlobalWrapper<Boolean>> getWebShopUserForUnifiedAppToken(
            @Body GetWebShopUserForUnifiedAppTokenInput input
    );

    /**
     * There is no body, so Retrofit posts an empty one; the user is identified only by the
     * Authorization header.
     */
    @POST("/ProfileMobile/GetLoggedUser")
    Call<GlobalWrapper<LoggedUser>> getLoggedUser(
            @Header("Authorization") String userName
    );
}
