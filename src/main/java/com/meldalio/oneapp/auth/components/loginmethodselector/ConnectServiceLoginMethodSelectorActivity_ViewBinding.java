/*
 * Points the activity's five view fields at views found by id under the given root view, and
 * clears them again on unbind. The constructor sets each field, and unbind nulls the same ones.
 * Unbind also drops the reference to the activity, so it can run only once per binding.
 */
package com.meldalio.oneapp.auth.components.loginmethodselector;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import app.resources.ResourceIds2;

import butterknife.internal.Utils;

public class ConnectServiceLoginMethodSelectorActivity_ViewBinding implements Unbinder {
    private ConnectServiceLoginMethodSelectorActivity target;
    /**
     * Utils.findRequiredViewAsType throws when an id is absent or the view has another type. A
     * layout missing any of these ids therefore fails here, not at the first later use.
     */
    public ConnectServiceLoginMethodSelectorActivity_ViewBinding(ConnectServiceLoginMethodSelectorActivity connectServiceLoginMethodSelectorActivity, View view) {
        this.target = connectServiceLoginMethodSelectorActivity;
        connectServiceLoginMethodSelectorActivity.mSelectMethodsHeader = Utils.findRequiredViewAsType(view, ResourceIds2.ResourceGroupC.resourceId72, "field 'mSelectMethodsHeader'", TextView.class);
        connectServiceLoginMethodSelectorActivity.mLoginMethodList = Utils.findRequiredViewAsType(view, ResourceIds2.ResourceGroupC.resourceId16, "field 'mLoginMethodList'", RecyclerView.class);
        connectServiceLoginMethodSelectorActivity.mTextPurchase = Utils.findRequiredViewAsType(view, ResourceIds2.ResourceGroupC.resourceId85, "field 'mTextPurchase'", TextView.class);
        connectServiceLoginMethodSelectorActivity.mHitButton = Utils.findRequiredViewAsType(view, ResourceIds2.ResourceGroupC.resourceId99, "field 'mHitButton'", ImageView.class);
        connectServiceLoginMethodSelectorActivity.mPurchaseContainer = Utils.findRequiredViewAsType(view, ResourceIds2.ResourceGroupC.resourceId19, "field 'mPurchaseContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConnectServiceLoginMethodSelectorActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice. After
        // the first unbind, activity code reading these fields sees null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSelectMethodsHeader = null;
        target.mLoginMethodList = null;
        target.mTextPurchase = null;
        target.mHitButton = null;
        target.mPurchaseContainer = null;
    }
}
