package common

import app.resources.BasePresenter
import app.resources.HgwDetailContract
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentResponse

/**
 * What a home-gateway consent row works with: the consents of the screen, the codes currently
 * checked, the screen and its router.
 */
abstract class ConsentItemPresenter(
        view: HgwDetailContract.View,
        router: HgwDetailContract.Router,
        interactor: HgwDetailContract.Interactor
) : BasePresenter<HgwDetailContract.View, HgwDetailContract.Router, HgwDetailContract.Interactor>(view, router, interactor) {

    /**
     * Codes of the consents whose checkbox is checked.
     */
    val selectedCodes: MutableSet<String> = LinkedHashSet()

    /**
     * The consents in the order of their rows; null until they are loaded.
     */
    var consents: List<ConsentResponse>? = null

    abstract fun trackEvent(event: String, code: String, required: Boolean, title: String?)
}
