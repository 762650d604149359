package app.resources

import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.Level
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDay
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import com.meldalio.oneapp.core.widgets.ContactDisplayView
import com.meldalio.oneapp.homegatewayinterface.data.response.DeviceCategory
import com.meldalio.oneapp.homegatewayinterface.data.response.ThreatWebsite

/**
 * Texts and icons of the home gateway's screens made from the server's data.
 */
object ContactDetailsMapper {

    // --- HGW time rules

    private val WORK_DAYS = listOf(1, 2, 3, 4, 5)
    private val WEEKEND_DAYS = listOf(6, 7)
    private val ALL_DAYS = listOf(1, 2, 3, 4, 5, 6, 7)

    /**
     * A rule's description, from all of its periods: the days it is on, from and to when (the
     * first period's times) and on how many devices, as "Weekdays 20:00–07:00 · 2 devices".
     */
    @JvmStatic
    fun mapDescription(languageService: LanguageService, rule: TimeRuleDetailResponse, deviceCount: Int): CharSequence {
        val days = rule.days.orEmpty()
        return mapDescription(languageService, rule.level ?: getLevel(days), days.firstOrNull()?.startTime,
                days.firstOrNull()?.endTime, days.mapNotNull { it.daySequence?.toIntOrNull() }, deviceCount)
    }

    /**
     * A rule's description from its kind, one period's times, its days (1 Monday to 7 Sunday) and
     * the number of its devices.
     */
    @JvmStatic
    fun mapDescription(languageService: LanguageService, level: Level?, startTime: String?, endTime: String?,
                       weekDays: List<Int>, deviceCount: Int): CharSequence {
        val days = when {
            level == Level.BASIC || weekDays.sorted() == ALL_DAYS -> languageService.getString(R.string.hgw_rule_every_day)
            level == Level.WEEKDAYS || weekDays.sorted() == WORK_DAYS -> languageService.getString(R.string.hgw_rule_weekdays)
            level == Level.WEEKEND || weekDays.sorted() == WEEKEND_DAYS -> languageService.getString(R.string.hgw_rule_weekend)
            else -> weekDays.sorted().joinToString(", ") { formatWeekDayShort(languageService, it) }
        }
        return languageService.getString(R.string.hgw_rule_description, days, startTime ?: "", endTime ?: "", deviceCount)
    }

    /**
     * The name of a day of the week, 1 Monday to 7 Sunday.
     */
    @JvmStatic
    fun formatWeekDay(languageService: LanguageService, week: Int): CharSequence =
            languageService.getString(DAY_NAMES[(week - 1).coerceIn(0, 6)])

    private fun formatWeekDayShort(languageService: LanguageService, week: Int): String =
            languageService.getString(DAY_SHORT_NAMES[(week - 1).coerceIn(0, 6)])

    /**
     * The kind of a rule from its periods: every day, weekdays or the weekend at one time, chosen
     * days at one time, or days at times of their own.
     */
    @JvmStatic
    fun getLevel(days: List<TimeRuleDay>): Level {
        val sequences = days.mapNotNull { it.daySequence?.toIntOrNull() }.sorted()
        val oneTime = days.map { Pair(it.startTime, it.endTime) }.distinct().size <= 1
        return when {
            !oneTime -> Level.VARTIME
            sequences == ALL_DAYS -> Level.BASIC
            sequences == WORK_DAYS -> Level.WEEKDAYS
            sequences == WEEKEND_DAYS -> Level.WEEKEND
            else -> Level.VARDAYS
        }
    }

    /**
     * The days of a rule's periods for analytics, as "1,2,3" (1 Monday to 7 Sunday).
     */
    @JvmStatic
    fun formatDays(days: List<TimeRuleDay>?): String =
            days.orEmpty().mapNotNull { it.daySequence }.joinToString(",")

    /**
     * The kind of a rule for analytics, as the server names it ("weekdays", "varTime"...).
     */
    @JvmStatic
    fun getRuleType(rule: TimeRuleDetailResponse): String =
            (rule.level ?: getLevel(rule.days.orEmpty())).value

    /**
     * The periods of a rule for analytics, as "1 22:00-06:00,2 22:00-06:00".
     */
    @JvmStatic
    fun formatTimePeriods(rule: TimeRuleDetailResponse): String =
            rule.days.orEmpty().joinToString(",") { "${it.daySequence} ${it.startTime}-${it.endTime}" }

    /**
     * The icon of a device in a list of a home's devices.
     */
    @JvmStatic
    fun iconResourceFor(device: Device): Int =
            if (device.isItMesh) R.drawable.hgw_mesh_icon else R.drawable.hgw_device_icon

    private val DAY_NAMES = intArrayOf(R.string.hgw_day_monday, R.string.hgw_day_tuesday, R.string.hgw_day_wednesday,
            R.string.hgw_day_thursday, R.string.hgw_day_friday, R.string.hgw_day_saturday, R.string.hgw_day_sunday)

    private val DAY_SHORT_NAMES = intArrayOf(R.string.hgw_day_short_monday, R.string.hgw_day_short_tuesday,
            R.string.hgw_day_short_wednesday, R.string.hgw_day_short_thursday, R.string.hgw_day_short_friday,
            R.string.hgw_day_short_saturday, R.string.hgw_day_short_sunday)

    // --- HGW safe surfing and internet security


    /**
     * The toolbar's contact details for a home: its name as the label; null without a name.
     */
    @JvmStatic
    fun map(name: String?): ContactDisplayView.ContactData? = name?.let { HomeContact(it) }

    @JvmStatic
    fun toContactDetails(name: String?): ContactDisplayView.ContactData? = map(name)

    /**
     * The icon of the device a website was reached from: a phone or tablet, a computer, a TV, or a
     * plain device when the gateway does not say.
     */
    @JvmStatic
    fun getIconResource(website: ThreatWebsite): Int = when (website.deviceType) {
        DeviceCategory.SMARTPHONE, DeviceCategory.TABLET -> R.drawable.hgw_device_phone
        DeviceCategory.COMPUTER -> R.drawable.hgw_device_computer
        DeviceCategory.TV, DeviceCategory.GAME_CONSOLE -> R.drawable.hgw_device_tv
        else -> R.drawable.hgw_device_other
    }

    @JvmStatic
    fun mapIconResource(website: ThreatWebsite): Int = getIconResource(website)

    /**
     * A home shown by its name alone: no number, icon or contact-book entry.
     */
    private class HomeContact(private val name: String) : ContactDisplayView.ContactData {
        override fun getLabel(): String = name
        override fun getPhoneNumber(): String? = null
        override fun getIconResId(): Int? = null
        override fun getFormattedName(nameFormatter: NameFormatter?): String = name
        override fun getBundleResId(): Int? = null
        override fun getCategoryIconResId(): Int? = null
        override fun hideContactBookInformation(): Boolean = true
    }
}
