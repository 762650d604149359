/*
 * Shows one mesh access point as a name line and a status line, both worded through the injected
 * language service. setMesh can be called again on the same view, as in a list, and overwrites
 * both lines each time.
 */
package com.meldalio.oneapp.homegateway.components.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.ComponentContainer
import app.resources.HomeGatewayComponent
import app.resources.LanguageService
import app.resources.R
import com.meldalio.oneapp.homegatewayinterface.data.response.Mesh
import com.meldalio.oneapp.homegatewayinterface.data.response.MeshStatus
import com.meldalio.oneapp.homegatewayinterface.data.response.Strength
import javax.inject.Inject

/**
 * One mesh access point of a home: its name, and its signal while connected.
 */
class MeshItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    @Inject
    lateinit var mLanguageService: LanguageService

    private val name: TextView
    private val status: TextView

    /**
     * Injection comes before anything else so the language service is set by the time setMesh
     * runs. Inflating with this view as the root attaches the layout's children to it, which is
     * why findViewById finds them here.
     */
    init {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        inflate(context, R.layout.hgw_mesh_item, this)
        orientation = VERTICAL
        name = findViewById(R.id.hgw_mesh_name)
        status = findViewById(R.id.hgw_mesh_status)
    }

    fun setMesh(mesh: Mesh) {
        name.text = mesh.name
        status.text = if (mesh.status == MeshStatus.CONNECTED) {
            mLanguageService.t(when (mesh.connectionStrength) {
                Strength.EXCELLENT -> R.string.meshSignalExcellent
                Strength.STRONG -> R.string.meshSignalStrong
                Strength.FAIR -> R.string.meshSignalFair
                Strength.POOR -> R.string.meshSignalPoor
                // A missing strength reads the same as no signal: a connected mesh with a null
                // strength shows the no-signal text.
                Strength.NO, null -> R.string.meshSignalNone
            })
        } else {
            mLanguageService.t(R.string.meshDisconnected)
        }
    }
}
