package app.resources

import java.io.Serializable

/**
 * Three values travelling together: a tariff change's plans and number, an instalment with its
 * device price and selected flag, or the personal details step's result.
 */
data class TariffChangeTuple<out A, out B, out C>(@JvmField val first: A, @JvmField val second: B, @JvmField val third: C) : Serializable {
    /** The personal details step's result keeps the details first. */
    val profileDetails: A get() = first
}
