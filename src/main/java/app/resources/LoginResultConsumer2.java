/*
 * Subscriber for LoginFormPresenter's filtered form-valid stream. It ignores the emitted value and
 * runs access$5500 on the captured presenter, which tracks analytics and submits the credentials.
 * The crypto exceptions that access$5500 declares pass straight out, since Consumer.accept may
 * throw any Exception.
 */
package app.resources;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import io.reactivex.functions.Consumer;

final /* synthetic */ class LoginResultConsumer2 implements Consumer {
    private final LoginFormPresenter arg$1;

    public LoginResultConsumer2(LoginFormPresenter loginFormPresenter) {
        this.arg$1 = loginFormPresenter;
    }

    @Override
    public final void accept(Object obj) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        LoginFormPresenter.access$5500(this.arg$1);
    }
}
