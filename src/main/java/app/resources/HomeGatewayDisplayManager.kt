/*
 * Answers which home gateway features the dashboard may show by checking whether a capability
 * value appears in the collection that CapabilityMapper returns for a home id or a product id.
 * Methods taking homeId read getCapabilityMapping and return true early when bypassCapabilities is
 * set. The WithoutHomeId variants read getProductCapabilityMapping and ignore that flag. Only
 * shouldShow consults the CMS service settings instead of capabilities. A missing mapping yields
 * false rather than an error, and the class keeps no state besides the flag.
 */
package app.resources

import com.meldalio.oneapp.homegatewayinterface.data.response.CapabilityValue
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Registered as a singleton, so every injection point shares one instance and its
 * bypassCapabilities flag. Each check is a fresh mapper lookup with nothing cached here.
 */
@Singleton
class HomeGatewayDisplayManager @Inject constructor(
        private val settingsProvider: IServiceCmsSettingsProvider,
        private val capabilityRepository: CapabilityMapper
) : IHgwDashboardDisplayManager {
    /**
     * When true, shouldShow and every home-id check return true before touching the mapper or
     * settings. Product-id checks are unaffected, so canHGWBeViewedWithoutHomeId can still return
     * false.
     */
    private var bypassCapabilities: Boolean = false
    /**
     * Without the bypass, visibility depends only on the service settings flag, not on any home's
     * capabilities.
     */
    override fun shouldShow(): Boolean {
        if (bypassCapabilities) return true
        return settingsProvider.getServiceSettings().needToIncludeHomeGatewayWithManageService()
    }

    /**
     * A home with no mapping gives null, which the elvis operator turns into false. For example, a
     * mapping holding VIEW_HOME_GATEWAY and EDIT_BASIC_WIFI makes this true, while canEditMeshName
     * for the same home returns false.
     */
    override fun canHGWBeViewed(homeId: String): Boolean {
        if (bypassCapabilities) return true
        return capabilityRepository.getCapabilityMapping(homeId)?.contains(CapabilityValue.VIEW_HOME_GATEWAY)
                ?: false
    }

    override fun canBasicWifiBeEdited(homeId: String): Boolean {
        if (bypassCapabilities) return true
        return capabilityRepository.getCapabilityMapping(homeId)?.contains(CapabilityValue.EDIT_BASIC_WIFI) ?: false
    }

    /**
     * Runs the same VIEW_HOME_GATEWAY test as canHGWBeViewed but keys it by product id through the
     * product mapping. This serves callers that have no home id, and an unknown product gives
     * false.
     */
    override fun canHGWBeViewedWithoutHomeId(productId: String): Boolean {
        return capabilityRepository.getProductCapabilityMapping(productId)?.contains(CapabilityValue.VIEW_HOME_GATEWAY)
                ?: false
    }

    override fun canSetUpMeshManual(homeId: String): Boolean {
        if (bypassCapabilities) return true
        return capabilityRepository.getCapabilityMapping(homeId)?.contains(CapabilityValue.SET_UP_MESH_MANUAL) ?: false
    }

    override fun canEditMeshName(homeId: String): Boolean {
        if (bypassCapabilities) return true
        return capabilityRepository.getCapabilityMapping(homeId)?.contains(CapabilityValue.SET_MESH_NAME) ?: false

    }

    /**
     * Product-keyed twin of canInternetBeToggled. Both test PAUSE_HOME_INTERNET, which is a
     * different value from the PAUSE_DEVICE_INTERNET checked by canDeviceInternetBeToggled.
     */
    override fun canInternetBeToggledWithoutHomeId(productId: String): Boolean {
        return capabilityRepository.getProductCapabilityMapping(productId)?.contains(CapabilityValue.PAUSE_HOME_INTERNET)
                ?: false
    }

    override fun canSetUpMeshManualWithoutHomeId(productId: String): Boolean {
        return capabilityRepository.getProductCapabilityMapping(productId)?.contains(CapabilityValue.SET_UP_MESH_MANUAL)
                ?: false
    }

    override fun canRuleBeAssignedToDevice(homeId: String): Boolean {
        if (bypassCapabilities) return true
        return capabilityRepository.getCapabilityMapping(homeId)?.contains(CapabilityValue.ASSIGN_RULE_DEVICES) ?: false
    }

    override fun canManageTimeRules(homeId: String): Boolean {
        if (bypassCapabilities) return true
        return capabilityRepository.getCapabilityMapping(homeId)?.contains(CapabilityValue.MANAGE_TIME_RULES) ?: false
    }

    /**
     * Tests VENDOR_TIME_RULES, a separate value from MANAGE_TIME_RULES, so a home can hold one
     * without the other.
     */
    override fun canConflictVendorTimeRules(homeId: String): Boolean {
        if (bypassCapabilities) return true
        return capabilityRepository.getCapabilityMapping(homeId)?.contains(CapabilityValue.VENDOR_TIME_RULES) ?: false
    }

    override fun canViewMeshes(homeId: String): Boolean {
        if (bypassCapabilities) return true
        return capabilityRepository.getCapabilityMapping(homeId)?.contains(CapabilityValue.VIEW_MESH_DEVICES) ?: false
    }

    override fun canViewMeshesWithoutHomeId(productId: String): Boolean {
        return capabilityRepository.getProductCapabilityMapping(productId)?.contains(CapabilityValue.VIEW_MESH_DEVICES)
                ?: false
    }

    override fun canBasicWifiBeViewedWithoutHomeId(productId: String): Boolean {
        return capabilityRepository.getProductCapabilityMapping(productId)?.contains(CapabilityValue.VIEW_BASIC_WIFI)
                ?: false
    }

    override fun canWifiBeShared(homeId: String): Boolean {
        if (bypassCapabilities) return true
        return capabilityRepository.getCapabilityMapping(homeId)?.contains(CapabilityValue.SHARE_WIFI) ?: false
    }

    override fun canViewConnectedDevices(homeId: String): Boolean {
        if (bypassCapabilities) return true
        return capabilityRepository.getCapabilityMapping(homeId)?.contains(CapabilityValue.VIEW_CONNECTED_DEVICES)
                ?: false
    }

    override fun canDeviceInternetBeToggled(homeId: String): Boolean {
        if (bypassCapabilities) return true
        return capabilityRepository.getCapabilityMapping(homeId)?.contains(CapabilityValue.PAUSE_DEVICE_INTERNET)
                ?: false
    }

    override fun canManageRuleWhitelist(homeId: String): Boolean {
        if (bypassCapabilities) return true
        return capabilityRepository.getCapabilityMapping(homeId)?.contains(CapabilityValue.MANAGE_RULE_WHITELIST)
                ?: false
    }

    override fun canEditDeviceName(homeId: String): Boolean {
        if (bypassCapabilities) return true
        return capabilityRepository.getCapabilityMapping(homeId)?.contains(CapabilityValue.SET_DEVICE_NAME) ?: false
    }

    override fun canInternetBeToggled(homeId: String): Boolean {
        if (bypassCapabilities) return true
        return capabilityRepository.getCapabilityMapping(homeId)?.contains(CapabilityValue.PAUSE_HOME_INTERNET)
                ?: false
    }

    override fun canBasicWifiBeViewed(homeId: String): Boolean {
        if (bypassCapabilities) return true
        return capabilityRepository.getCapabilityMapping(homeId)?.contains(CapabilityValue.VIEW_BASIC_WIFI) ?: false
    }

    /**
     * Product-keyed counterpart of canManageTimeRules. Unlike that method, it returns false for an
     * unmapped product even when the bypass flag is set.
     */
    override fun canManageTimeRulesWithoutHomeId(productId: String): Boolean {
        return capabilityRepository.getProductCapabilityMapping(productId)?.contains(CapabilityValue.MANAGE_TIME_RULES)
                ?: false
    }

    override fun canBlockDevice(homeId: String): Boolean {
        if (bypassCapabilities) return true
        return capabilityRepository.getCapabilityMapping(homeId)?.contains(CapabilityValue.BLOCK_DEVICE) ?: false
    }

    override fun canViewConnectedDevicesWithoutHomeId(productId: String): Boolean {
        return capabilityRepository.getProductCapabilityMapping(productId)?.contains(CapabilityValue.VIEW_CONNECTED_DEVICES)
                ?: false
    }

    override fun canViewSecurityReport(homeId: String): Boolean {
        if (bypassCapabilities) return true
        return capabilityRepository.getCapabilityMapping(homeId)?.contains(CapabilityValue.VIEW_SECURITY_REPORT)
                ?: false
    }

    override fun canUpdateDeviceSafeSurfing(homeId: String): Boolean {
        if (bypassCapabilities) return true
        return capabilityRepository.getCapabilityMapping(homeId)?.contains(CapabilityValue.UPDATE_DEVICE_SAFE_SURFING)
                ?: false
    }
}
