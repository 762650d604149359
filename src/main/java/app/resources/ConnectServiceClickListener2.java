package app.resources;

import android.view.View;

import com.meldalio.oneapp.auth.components.loginmethodselector.ConnectServiceLoginMethodSelectorActivity;

/**
 * Ignores the clicked view and runs the activity's purchase handler on the captured activity.
 */
public final /* synthetic */ class ConnectServiceClickListener2 implements View.OnClickListener {
    private final ConnectServiceLoginMethodSelectorActivity arg$1;

    public ConnectServiceClickListener2(ConnectServiceLoginMethodSelectorActivity connectServiceLoginMethodSelectorActivity) {
        this.arg$1 = connectServiceLoginMethodSelectorActivity;
    }

    @Override
    public final void onClick(View view) {
        ConnectServiceLoginMethodSelectorActivity.onPurchaseClicked(this.arg$1);
    }
}
