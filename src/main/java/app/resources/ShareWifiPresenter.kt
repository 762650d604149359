package app.resources

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Reads the configuration of the gateway's wireless network (its encryption and whether it is
 * hidden), shows the network's name and password, and shares the Wi-Fi code built from them.
 */
class ShareWifiPresenter(
        view: ShareWifiContract.View,
        router: ShareWifiContract.Router
) : BasePresenter<ShareWifiContract.View, ShareWifiContract.Router, Any>(view, router), ShareWifiContract.Presenter {

    @Inject
    lateinit var mServiceApi: ServiceApi

    @Inject
    lateinit var mLanguageService: LanguageService

    private var wifiCode: String? = null

    override fun onCreate() {
        super.onCreate()
        val ssid = mView.getSsid()
        val wLanId = mView.getWLanId()
        if (ssid.isNullOrEmpty() || wLanId.isNullOrEmpty()) {
            mView.showError(mLanguageService.t(R.string.shareWifiFailed))
            return
        }
        val password = mView.getPassword() ?: ""
        mView.showLoading()
        mCompositeDisposable.add(mServiceApi.getWifiConfiguration(wLanId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ configuration ->
                    wifiCode = wifiCode(ssid, password, configuration.encryption, configuration.isHidden)
                    mView.showWifi(ssid, password)
                }, { error ->
                    ErrorLogger.log(error)
                    mView.showError(mLanguageService.t(R.string.shareWifiFailed))
                }))
    }

    override fun onShareClicked() {
        val code = wifiCode ?: return
        mRouter.shareText(mLanguageService.t(R.string.shareWifiLabel), code)
    }

    /**
     * The Wi-Fi network code (WIFI:T:…;S:…;P:…;H:…;;), with the reserved characters of the name
     * and password escaped; an open network carries no password.
     */
    private fun wifiCode(ssid: String, password: String, encryption: String?, hidden: Boolean): String {
        val type = if (encryption.isNullOrEmpty() || password.isEmpty()) "nopass" else encryption
        val code = StringBuilder("WIFI:T:").append(type).append(";S:").append(escape(ssid)).append(';')
        if (type != "nopass") {
            code.append("P:").append(escape(password)).append(';')
        }
        if (hidden) {
            code.append("H:true;")
        }
        return code.append(';').toString()
    }

    private fun escape(value: String): String = value.replace(Regex("([\\\\;,:\"])"), "\\\\$1")
}
