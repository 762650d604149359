package app.resources;

import com.meldalio.oneapp.auth.components.loginmethodselector.LoginMethodSelectorFragment;

import io.reactivex.functions.Consumer;

/**
 * Casts each emission to ActivityResultEvent and passes it with the captured fragment to the
 * onActivityResultEvent handler.
 */
public final /* synthetic */ class LoginMethodSelectorConsumer implements Consumer {
    private final LoginMethodSelectorFragment arg$1;

    public LoginMethodSelectorConsumer(LoginMethodSelectorFragment loginMethodSelectorFragment) {
        this.arg$1 = loginMethodSelectorFragment;
    }

    @Override
    public final void accept(Object obj) {
        LoginMethodSelectorFragment.onActivityResultEvent(this.arg$1, (ActivityResultEvent) obj);
    }
}
