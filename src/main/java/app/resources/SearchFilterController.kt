/*
 * Holds a search query and a tab filter, and exposes each one as an RxJava stream that subscribers
 * can observe.
 */
package app.resources

import io.reactivex.internal.operators.observable.ObservableFilter
import io.reactivex.subjects.PublishSubject

interface SearchFilterController
{

    fun setQuery(query:CharSequence)

    fun setFilter(filter:HomeFragment.TabType)

    fun getQueryStream() :PublishSubject<CharSequence>

    fun clear ()

    fun getFilterStream() : ObservableFilter<HomeFragment.TabType>
}
