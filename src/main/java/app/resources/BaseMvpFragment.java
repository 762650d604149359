package app.resources;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import com.meldalio.oneapp.core.base.BaseFragment;

/**
 * A fragment that can be shown inside the app's bottom sheet. The sheet hands it the listener its
 * close button has to call; the fragment puts it on its toolbar's navigation button.
 *
 * @param <P> the presenter type
 */
public abstract class BaseMvpFragment<P extends BaseView> extends BaseFragment<P> {
    private View.OnClickListener closeClickListener;

    public View.OnClickListener getCloseClickListener() {
        return closeClickListener;
    }

    /**
     * Kept for the fragment's whole life; applied to the toolbar now if the view exists, otherwise
     * once it is created.
     */
    public void setCloseClickListener(View.OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
        if (closeClickListener != null && getView() != null) {
            setNavigationOnClickListener(closeClickListener);
        }
    }

    /**
     * Puts the listener on the navigation button of the fragment's toolbar. Fragments with their
     * own toolbar view override this.
     */
    public void setNavigationOnClickListener(View.OnClickListener listener) {
        Toolbar toolbar = findToolbar(getView());
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(listener);
        }
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (closeClickListener != null) {
            setNavigationOnClickListener(closeClickListener);
        }
    }

    private static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar toolbar = findToolbar(group.getChildAt(i));
                if (toolbar != null) {
                    return toolbar;
                }
            }
        }
        return null;
    }
}
