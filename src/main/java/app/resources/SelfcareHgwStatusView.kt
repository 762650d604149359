/*
 * Shows one home's name, gateway and activity state in three text rows of an inflated layout; init
 * injects the language service and binds the rows, and setHome fills them, preferring the detail's
 * values.
 */
package app.resources

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HomeStatus
import javax.inject.Inject

/**
 * The status of a home in the home gateway self-care: the home's name, its gateway (name and
 * model) and whether the gateway is active.
 */
class SelfcareHgwStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    @Inject
    lateinit var mLanguageService: LanguageService

    private val homeName: TextView
    private val router: TextView
    private val state: TextView

    /**
     * Injection runs first so setHome can use mLanguageService; the rows are looked up only after
     * inflate attaches the layout.
     */
    init {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        inflate(context, R.layout.hgw_selfcare_status, this)
        orientation = VERTICAL
        homeName = findViewById(R.id.hgw_status_home_name)
        router = findViewById(R.id.hgw_status_router)
        state = findViewById(R.id.hgw_status_state)
    }

    fun setHome(home: HgwHomeResponse, detail: HgwHomeDetailResponse) {
        homeName.text = detail.name ?: home.name
        val gateway = detail.router
        // Name and model both present are joined by the hgwRouterNameModel text; otherwise one
        // alone shows, and with neither the empty text hides the row.
        router.text = when {
            gateway?.name != null && gateway.model != null -> mLanguageService.t(R.string.hgwRouterNameModel, gateway.name, gateway.model)
            else -> gateway?.name ?: gateway?.model ?: ""
        }
        router.visibility = if (router.text.isNullOrEmpty()) GONE else VISIBLE
        state.text = mLanguageService.t(when (detail.homeStatus) {
            HomeStatus.ACTIVE -> R.string.hgwHomeActive
            HomeStatus.INACTIVE -> R.string.hgwHomeInactive
            // A status the detail lacks shows the unknown text.
            null -> R.string.hgwHomeStatusUnknown
        })
    }
}
