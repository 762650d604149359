package app.resources

/**
 * Reads an offer's tariffs: the tariff and price option the user has chosen, the price spec sent
 * with a request, and whether the offer comes with a device.
 */
object TariffHelper {

    /** The selected tariff of the offer, else its first. */
    fun findTariff(filter: ServiceFilter): TariffOption? {
        val tariffs = filter.availableTariffs ?: return null
        return tariffs.firstOrNull { it.selected == true } ?: tariffs.firstOrNull()
    }

    /** The selected price option that pays a device in instalments, else the first such option. */
    fun findDeviceOption(tariff: TariffOption): PriceOption? {
        val options = tariff.priceOptions?.filter { it.deviceInstallment != null } ?: return null
        return options.firstOrNull { it.selected == true } ?: options.firstOrNull()
    }

    /** The chosen tariff and price option as a request's price spec, the agreement named as set up. */
    fun priceSpecFor(filter: ServiceFilter?, agreementName: String?): PriceSpec? {
        val tariff = findTariff(filter ?: return null) ?: return null
        val option = findDeviceOption(tariff) ?: return null
        option.contractAgreement?.name = agreementName
        return PriceSpec(tariff.id, tariff.name, option.contractAgreement, option.deviceInstallment)
    }

    /** True when no price option of the offer pays a device. */
    fun isDeviceless(filter: ServiceFilter?): Boolean {
        return filter?.availableTariffs.orEmpty().none { tariff -> tariff.priceOptions.orEmpty().any { it.deviceInstallment != null } }
    }

    fun buildActionOption(config: ICmdSettings, simOnly: Boolean, b2c: Boolean): ActionOption {
        return ActionOption(simOnly && config.enableSimOnlyOffers(), b2c)
    }
}
