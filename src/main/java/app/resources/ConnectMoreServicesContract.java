/*
 * Defines the roles of the connect more services card. The presenter reacts to state changes,
 * clicks, stop and retry. The interactor watches a ServicesState stream from a known status and
 * can be disposed, the view shows content or error, and the router opens connect services.
 */
package app.resources;

import app.resources.ServicesViewModel.ServicesState;
import app.resources.ServicesViewModel.ServicesState.ServicesStatus;

public final class ConnectMoreServicesContract {
  public interface ConnectMoreServicesPresenter extends BaseView {
    void onStateChanged(ServicesState state);

    void onConnectMoreClick();

    void onStop();

    void onRetry();
  }

  public interface ConnectMoreServicesInteractor extends Interactor<ConnectMoreServicesPresenter> {
    void observeState(ServicesState state, ServicesStatus status);

    void dispose();
  }

  public interface ConnectMoreServicesView extends BaseView2<ConnectMoreServicesPresenter> {
    void showError();

    void showContent();
  }

  public interface ConnectMoreServicesRouter extends BaseCmdFactory {
    void openConnectServices();
  }
}
