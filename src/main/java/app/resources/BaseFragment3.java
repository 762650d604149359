package app.resources;

import android.os.Bundle;
import android.view.View;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.base.BaseFragment;

import io.reactivex.disposables.Disposable;

/**
 * Base of the sign-in form screens. Each shows an illustration above its form, which is hidden
 * while the soft keyboard is open so the form stays in view.
 *
 * @param <P> the presenter type
 */
public abstract class BaseFragment3<P extends BaseView> extends BaseFragment<P> {
    private Disposable keyboardSubscription;

    /**
     * The illustration above the form; null when the screen has none.
     */
    public abstract View getIllustrationView();

    /**
     * The title the hosting screen shows while this form is on top; null leaves the host's title.
     */
    public CharSequence getScreenTitle() {
        return null;
    }

    /**
     * The title of the form's own toolbar, for forms that have one; null when it has none.
     */
    public CharSequence getToolbarTitle() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseActivity<?> activity = BaseActivity.fromContext(getContext());
        if (activity != null) {
            keyboardSubscription = activity.getKeyboardVisibilityObservable().subscribe(this::onKeyboardVisibilityChanged);
        }
    }

    private void onKeyboardVisibilityChanged(boolean visible) {
        View illustration = getIllustrationView();
        if (illustration != null) {
            illustration.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        if (keyboardSubscription != null) {
            keyboardSubscription.dispose();
            keyboardSubscription = null;
        }
        super.onDestroyView();
    }
}
