/*
 * Contract for one company row: the presenter binds item data, and the view shows the resulting
 * child views and exposes lifecycle events for them.
 */
package app.resources;

import android.view.View;

import java.util.List;

import io.reactivex.Observable;

public final class CompanyOverviewItemContract {

    public interface CompanyOverviewItemPresenter extends MvpPresenter {
        void bindItem(final CompanyOverviewItem.CompanyOverviewItemData item);
    }

    public interface CompanyOverviewItemContractView extends BaseView2<CompanyOverviewItemPresenter> {
        void showItems(List<View> items);
        Observable<LifecycleEvent> getEvents();
    }
}
