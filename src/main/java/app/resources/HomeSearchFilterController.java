package app.resources;

import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * Holds the home search query and tab filter and publishes their changes.
 */
public final class HomeSearchFilterController implements SearchFilterController {

    private final PublishSubject<CharSequence> queryStream = PublishSubject.create();

    private final BehaviorSubject<HomeFragment.TabType> filterSubject = BehaviorSubject.create();

    private volatile HomeFragment.TabType filter;

    @Override
    public void setQuery(CharSequence query) {
        queryStream.onNext(query);
    }

    @Override
    public void setFilter(HomeFragment.TabType filter) {
        this.filter = filter;
        filterSubject.onNext(filter);
    }

    @Override
    public PublishSubject<CharSequence> getQueryStream() {
        return queryStream;
    }

    /**
     * Emits an empty query and drops the filter, so a new subscriber to the filter stream gets no
     * filter until setFilter is called again.
     */
    @Override
    public void clear() {
        filter = null;
        queryStream.onNext("");
    }

    /**
     * A new subscriber first gets the current filter, if one is set, and then every change.
     */
    @Override
    public ObservableFilter<HomeFragment.TabType> getFilterStream() {
        return new ObservableFilter<>(filterSubject, tabType -> tabType == filter);
    }
}
