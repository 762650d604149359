package com.gardavik.webshoplibrary.Utilities;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentTransaction;

public class Util {

    public static void hideKeyboard(Activity activity) {
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** The transaction, with its fragments fading in and out. */
    public static FragmentTransaction getAnimatedFragmentTransaction(FragmentTransaction transaction) {
        return transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** Whether a user is signed in. */
    public static boolean checkUserToken() {
        return WebShopLibrary.userToken != null && !WebShopLibrary.userToken.isEmpty();
    }

    /** The address of a product photo, given as a path on the photo server (possibly "~/..."). */
    public static String getStringFormatPhotoUrlBild(String photo) {
        String path = photo.startsWith("~/") ? photo.substring(2) : photo.startsWith("/") ? photo.substring(1) : photo;
        return WebShopLibrary.globalEnvironment.globalUrlBild + path;
    }
}
