package app.resources

/**
 * The device bundle card: a device chosen from the bundle list (null for a SIM-only offer).
 */
class DeviceBundleContract {
    fun interface DeviceBundleClickListener {
        fun onDeviceBundleClicked(tariffInfo: TariffInfo?)
    }
}
