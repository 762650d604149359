package app.resources

import android.content.Context
import android.content.Intent
import com.meldalio.oneapp.setting.api.model.Consent
import com.meldalio.oneapp.setting.components.readmoredetailactivity.ReadMoreDetailActivity

/**
 * Opens the full text of a service consent, which its row shows cut short, and the consent's
 * document links (through [BaseRouter.openUrl]).
 */
class ServiceConsentsRouter(context: Context) : BaseRouter(context), ConsentContracts2.ConsentRouter {

    override fun openConsentDetail(consent: Consent) {
        val intent = Intent(mContext, ReadMoreDetailActivity::class.java)
        intent.putExtra("Extra.Consent", consent)
        // The row was cut short, so the detail shows the consent's own description.
        intent.putExtra("Extra.ShowDescriptionAlways", true)
        mContext.startActivity(intent)
    }
}
