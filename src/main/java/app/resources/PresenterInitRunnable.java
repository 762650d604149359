package app.resources;

final class PresenterInitRunnable implements Runnable {
    private final SocialLoginPresenter presenter;

    public PresenterInitRunnable(SocialLoginPresenter socialLoginPresenter) {
        presenter = socialLoginPresenter;
    }

    @Override
    public final void run() {
        // Cancels the token manager first, then resets it. Used as the close action of the data
        // task.
        presenter.mTokenManager.cancel();
        presenter.mTokenManager.reset();
    }
}
