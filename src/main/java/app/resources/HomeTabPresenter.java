/*
 * MVP view contract that receives the tab views to bind.
 */
package app.resources;

import app.resources.MvpPresenter.MvpView;

import java.util.List;

public interface HomeTabPresenter<P extends BaseView> extends MvpView<P> {
    void bindTabs(List<HomeTabView> list);
}
