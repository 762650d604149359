package app.resources

import com.meldalio.oneapp.service.api.response.TariffConfirmResponse
import com.meldalio.oneapp.service.elements.TariffConfirmSuccessCompletedListItemView

/** The success screen's header: the confirmed orders' answer under its title. */
class ConfirmHeaderItem(response: TariffConfirmResponse?, titleRes: Int) : ListItem<TariffConfirmResponse?>(response) {
    init {
        setTitleRes(titleRes)
    }
}

/** A confirmed order on the success screen. */
class ConfirmOrderItem(item: TariffConfirmSuccessCompletedListItemView.Item) : ListItem<TariffConfirmSuccessCompletedListItemView.Item>(item)
