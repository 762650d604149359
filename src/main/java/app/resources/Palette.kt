package app.resources

/**
 * The widgets' text and divider colours in the light and the dark theme.
 */
object Palette {
    @JvmField val primaryLight = 0xFF262626.toInt()
    @JvmField val primaryDark = 0xFFFFFFFF.toInt()
    @JvmField val secondaryLight = 0xFF6B6B6B.toInt()
    @JvmField val secondaryDark = 0xFFB3B3B3.toInt()
    @JvmField val dividerLight = 0xFFDCDCDC.toInt()
    @JvmField val dividerDark = 0xFF4B4B4B.toInt()
}
