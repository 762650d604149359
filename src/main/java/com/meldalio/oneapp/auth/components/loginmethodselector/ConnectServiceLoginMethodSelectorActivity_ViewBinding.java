package com.meldalio.oneapp.auth.components.loginmethodselector;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.resources.ResourceIds2;

import app.resources.u4c0u25f;

public class ConnectServiceLoginMethodSelectorActivity_ViewBinding implements Unbinder {
    private ConnectServiceLoginMethodSelectorActivity target;
    /**
     * Every id below must be present in the given view. Each lookup also receives the expected
     * view class and a description of the field.
     */
    public ConnectServiceLoginMethodSelectorActivity_ViewBinding(ConnectServiceLoginMethodSelectorActivity connectServiceLoginMethodSelectorActivity, View view) {
        this.target = connectServiceLoginMethodSelectorActivity;
        connectServiceLoginMethodSelectorActivity.mSelectMethodsHeader = u4c0u25f.ॱ(view, ResourceIds2.ResourceGroupC.resourceId72, "field 'mSelectMethodsHeader'", TextView.class);
        connectServiceLoginMethodSelectorActivity.mLoginMethodList = u4c0u25f.ॱ(view, ResourceIds2.ResourceGroupC.resourceId16, "field 'mLoginMethodList'", RecyclerView.class);
        connectServiceLoginMethodSelectorActivity.mTextPurchase = u4c0u25f.ॱ(view, ResourceIds2.ResourceGroupC.resourceId85, "field 'mTextPurchase'", TextView.class);
        connectServiceLoginMethodSelectorActivity.mHitButton = u4c0u25f.ॱ(view, ResourceIds2.ResourceGroupC.resourceId99, "field 'mHitButton'", ImageView.class);
        connectServiceLoginMethodSelectorActivity.mPurchaseContainer = u4c0u25f.ॱ(view, ResourceIds2.ResourceGroupC.resourceId19, "field 'mPurchaseContainer'", LinearLayout.class);
    }
}
