package app.resources;

final class PresenterInitRunnable implements Runnable {
    private final SocialLoginPresenter presenter;

    public PresenterInitRunnable(SocialLoginPresenter socialLoginPresenter) {
        presenter = socialLoginPresenter;
    }

    @Override
    public final void run() {
        // Stops the token manager first, then starts it again. Used as the close action of the data
        // task.
        presenter.mTokenManager.stop();
        presenter.mTokenManager.start();
    }
}
