/*
 * Points the fragment's six view fields at views found by id under the inflated root, and clears
 * them on unbind. Each lookup uses findRequiredViewAsType, which throws when the id is absent or
 * the view has another type. A layout mismatch therefore fails during binding, not later.
 */
package com.meldalio.oneapp.auth.components.loginmethodselector;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import app.resources.ResourceIds2;

import butterknife.internal.Utils;

public class LoginMethodSelectorFragment_ViewBinding implements Unbinder {
    private LoginMethodSelectorFragment target;
    /**
     * The fragment's onViewCreated dereferences mRegisterBtn, mLoginMethodList and both
     * containers. This constructor must therefore have run by then.
     */
    public LoginMethodSelectorFragment_ViewBinding(LoginMethodSelectorFragment loginMethodSelectorFragment, View view) {
        this.target = loginMethodSelectorFragment;
        loginMethodSelectorFragment.mLoginMethodList = Utils.findRequiredViewAsType(view, ResourceIds2.ResourceGroupC.resourceId16, "field 'mLoginMethodList'", RecyclerView.class);
        loginMethodSelectorFragment.mPurchaseContainer = Utils.findRequiredViewAsType(view, ResourceIds2.ResourceGroupC.resourceId19, "field 'mPurchaseContainer'", FrameLayout.class);
        loginMethodSelectorFragment.mGreenfieldContainer = Utils.findRequiredViewAsType(view, ResourceIds2.ResourceGroupC.resourceId10, "field 'mGreenfieldContainer'", FrameLayout.class);
        loginMethodSelectorFragment.mRegisterBtn = Utils.findRequiredViewAsType(view, ResourceIds2.ResourceGroupC.resourceId56, "field 'mRegisterBtn'", TextView.class);
        loginMethodSelectorFragment.mCardView = Utils.findRequiredViewAsType(view, ResourceIds2.ResourceGroupC.resourceId5, "field 'mCardView'", FrameLayout.class);
        loginMethodSelectorFragment.mIllustrationView = Utils.findRequiredViewAsType(view, ResourceIds2.ResourceGroupC.resourceId1, "field 'mIllustrationView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginMethodSelectorFragment target = this.target;
        // Clearing target before nulling the fields makes any later unbind throw, so each binding
        // unbinds only once. Afterwards, fragment code reading these fields sees null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoginMethodList = null;
        target.mPurchaseContainer = null;
        target.mGreenfieldContainer = null;
        target.mRegisterBtn = null;
        target.mCardView = null;
        target.mIllustrationView = null;
    }
}
