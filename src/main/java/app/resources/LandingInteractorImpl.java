/*
 * A landing-screen interactor that only stores the AccountSelection it is given and adds no
 * behaviour beyond BaseInteractor.
 */
package app.resources;

public final class LandingInteractorImpl extends BaseInteractor<NotificationsLandingContract.LandingPresenter>
      implements NotificationsLandingContract.LandingInteractor {

  protected AccountSelection notificationProvider;

  public LandingInteractorImpl(AccountSelection notificationProvider) {
    this.notificationProvider = notificationProvider;
  }
}
