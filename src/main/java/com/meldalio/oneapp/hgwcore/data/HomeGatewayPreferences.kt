/*
 * Stores home gateway settings in a private shared preferences file, each value under a key built
 * from a prefix and the caller's id or key, such as deviceName.<id>. The allowed devices and the
 * added gateways are JSON string lists: list() reads them, addTo() rewrites the whole list with
 * each entry kept once, and removeAllowedDevice writes it back without the serial. Every write
 * goes through apply(), so it reaches disk asynchronously but later reads see it at once. Values
 * that were never stored read as null, 0 or false.
 */
package com.meldalio.oneapp.hgwcore.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The home gateway's settings in the app's shared preferences, each under its kind and the id or
 * key the caller names; the lists of allowed devices and added gateways are kept as JSON.
 */
class HomeGatewayPreferences(context: Context, private val gson: Gson) : IHomeGatewayPreferences {
    private val prefs = context.getSharedPreferences("HomeGatewayPreferences", Context.MODE_PRIVATE)

    /**
     * An absent key gives fromJson a null string, for which Gson returns null, so a list that was
     * never stored reads as a new empty mutable list.
     */
    private fun list(key: String): MutableList<String> =
            gson.fromJson(prefs.getString(key, null), object : TypeToken<MutableList<String>>() {}.type) ?: mutableListOf()

    private fun addTo(key: String, value: String) {
        val values = list(key)
        // A value already present leaves the list unchanged but still writes it back, so ["a","b"]
        // plus "b" stays ["a","b"].
        if (!values.contains(value)) values.add(value)
        prefs.edit().putString(key, gson.toJson(values)).apply()
    }

    private fun put(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    override fun addAllowedSerialDevice(serial: String) = addTo("allowedDevices", serial)

    /**
     * The minus operator drops the first match only; addTo never stores duplicates, so this
     * removes the serial completely, and an absent serial writes the list back unchanged.
     */
    override fun removeAllowedDevice(serial: String) =
            prefs.edit().putString("allowedDevices", gson.toJson(list("allowedDevices") - serial)).apply()

    override fun getAllowedDevicesOnOverview(): List<String> = list("allowedDevices")

    override fun setDeviceName(deviceId: String, name: String) = put("deviceName.$deviceId", name)

    override fun getDeviceName(deviceId: String): String? = prefs.getString("deviceName.$deviceId", null)

    override fun setDeviceIcon(deviceId: String, icon: Int) = prefs.edit().putInt("deviceIcon.$deviceId", icon).apply()

    /**
     * Zero when no icon was stored, so a stored 0 cannot be told apart from an unset one.
     */
    override fun getDeviceIcon(deviceId: String): Int = prefs.getInt("deviceIcon.$deviceId", 0)

    override fun storeHgwOnboardingFlag(key: String, flag: Boolean) = prefs.edit().putBoolean("onboarding.$key", flag).apply()

    override fun getHgwOnboardingFlag(key: String): Boolean = prefs.getBoolean("onboarding.$key", false)

    override fun setLastUpdatedTimeOf(key: String, time: Long) = prefs.edit().putLong("lastUpdated.$key", time).apply()

    /**
     * Zero means no time was ever recorded under that key.
     */
    override fun lastUpdatedTimeOf(key: String): Long = prefs.getLong("lastUpdated.$key", 0)

    override fun addGateway(gatewayId: String) = addTo("gateways", gatewayId)

    override fun getGatewaysAdded(): List<String> = list("gateways")

    override fun setGatewayName(gatewayId: String, name: String) = put("gatewayName.$gatewayId", name)

    override fun getGatewayName(gatewayId: String): String? = prefs.getString("gatewayName.$gatewayId", null)

    override fun setDevicePassword(deviceId: String, password: String) = put("devicePassword.$deviceId", password)

    override fun removeDevicePassword(deviceId: String) = prefs.edit().remove("devicePassword.$deviceId").apply()

    override fun getDevicePassword(deviceId: String): String? = prefs.getString("devicePassword.$deviceId", null)

    override fun storeHgwDeviceGroupsConfiguration(key: String, configuration: String) = put("deviceGroups.$key", configuration)

    override fun getHgwDeviceGroupsConfiguration(key: String): String? = prefs.getString("deviceGroups.$key", null)

    override fun storeNotificationIdFor(key: String, notificationId: Int) =
            prefs.edit().putInt("notificationId.$key", notificationId).apply()

    /**
     * Zero when nothing was stored for the key, the same as for a stored 0.
     */
    override fun getNotificationIdFor(key: String): Int = prefs.getInt("notificationId.$key", 0)

    override fun storeHgwSafeSurfingOnboardingFlag(key: String, flag: Boolean) =
            prefs.edit().putBoolean("safeSurfingOnboarding.$key", flag).apply()

    override fun getHgwSafeSurfingOnboardingFlag(key: String): Boolean = prefs.getBoolean("safeSurfingOnboarding.$key", false)
}
