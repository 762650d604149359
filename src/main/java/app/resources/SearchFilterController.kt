package app.resources

import app.resources.nlj

interface SearchFilterController
{

    fun setQuery(query:CharSequence)

    fun setFilter(filter:HomeFragment.TabType)

    // The query and the filter are exposed as two separate streams with different stream types.
    fun getQueryStream() :nlj<CharSequence>

    fun clear ()

    fun getFilterStream() : ObservableFilter<HomeFragment.TabType>
}
