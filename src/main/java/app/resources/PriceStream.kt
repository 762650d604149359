package app.resources

import com.meldalio.oneapp.coreinterface.data.StreamData

/** The error handling of the tariff detail's price stream: the product and its price break-down. */
typealias PriceStream = ConsentStream<StreamData<Pair<ServiceFilter?, ServiceFilter.PriceBreakDown?>>>
