/*
 * Defines the connect services card roles. The presenter owns the ServicesViewModel, the view
 * shows or clears it, the interactor reports a services count as an Observable, and the router
 * adds no navigation.
 */
package app.resources;

import io.reactivex.Observable;

public final class ConnectServicesContract {
  public interface ConnectServicesPresenter extends BaseView {
    ServicesViewModel getServicesState();
  }

  public interface ConnectServicesView extends BaseView2<ConnectServicesPresenter> {
    void showServices(ServicesViewModel servicesViewModel);

    void clearServices();
  }

  public interface ConnectServicesInteractor extends Interactor<ConnectServicesPresenter> {
    Observable<Integer> getServicesCount();
  }
  
  public interface ConnectServicesRouter extends BaseCmdFactory {
  }
}
