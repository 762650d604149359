/*
 * Contract for a home tab: loading and refresh hooks, header text, its scroll containers, and a
 * way to defer work until ready.
 */
package app.resources;

import app.resources.MvpPresenter.MvpView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public interface HomeTabView<P extends BaseView> extends MvpView<P> {
    void showLoading();

    NestedScrollView getScrollView();

    void runWhenReady(Runnable runnable);

    RecyclerView getRecyclerView();

    void refresh();

    CharSequence getHeaderText();
}
