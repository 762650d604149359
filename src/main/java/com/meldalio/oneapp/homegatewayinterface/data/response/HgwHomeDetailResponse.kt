/*
 * Holds one home's gateway detail from the response: name, service, type, home and internet
 * status, device counts, wifi, mesh and router data, plus HTTP status fields.
 */
package com.meldalio.oneapp.homegatewayinterface.data.response

import java.io.Serializable

data class HgwHomeDetailResponse(
    val name: String?,
    val service: String?,
    val type: String?,
    var ruleId: String?,
    val homeStatus: HomeStatus?,
    var internetStatus: HgwStatus?,
    var connectedDevices: Int,
    val wifi: List<WifiData>?,
    var meshes: List<Mesh>?,
    val router: RouterInfo?,
    var httpStatus: Int?,
    var status: String?,
    val safeSurfingEnabledDevicesCount: Int?) : Serializable {

    /**
     * True only when status equals noContent ignoring case, so NOCONTENT also matches; a null
     * status gives false.
     */
    fun isItEmpty(): Boolean = status.equals("noContent", true)

}
