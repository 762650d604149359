/*
 * Shows whether the device takes an eSIM and orders one for the service in the serviceId argument.
 * A tap sends the order on an IO thread. The reply, on the main thread, starts an
 * EsimDownloadManager with this fragment as listener, and its result comes back through onSuccess
 * or onFailure. The button stays disabled from the tap until a failure, so only one order runs at
 * a time.
 */
package com.meldalio.oneapp.service.components.manageservice.components.esimInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.R
import app.resources.ComponentContainer
import app.resources.ServiceScreenVisitor
import app.resources.EsimAvailabilityChecker
import app.resources.EsimDownloadListener
import app.resources.EsimDownloadManager
import app.resources.Logger3
import app.resources.ServiceApi
import com.meldalio.oneapp.service.data.entities.service.ESimRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The eSIM of a service (argument serviceId): whether this phone takes an eSIM, and the order of
 * one, whose profile the phone's eUICC then downloads.
 */
class EsimInfoFragment : Fragment(), EsimDownloadListener {

    /**
     * Not assigned in this class; as a lateinit it must be set before the first order tap, or
     * reading it throws.
     */
    lateinit var mServiceApi: ServiceApi
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (ComponentContainer.get() as ServiceScreenVisitor).render(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.esim_info, container, false)
        val order = view.findViewById<View>(R.id.esim_info_order)
        // On an unsupported device the button is hidden, so the click listener set below can never
        // fire.
        if (!EsimAvailabilityChecker.isEsimSupported(requireContext())) {
            view.findViewById<TextView>(R.id.esim_info_status).setText(R.string.esim_not_supported)
            order.visibility = View.GONE
        }
        order.setOnClickListener {
            order.isEnabled = false
            // requireArguments() throws when the fragment has no arguments; a missing serviceId
            // key goes into the request as null.
            disposables.add(mServiceApi.orderEsim(ESimRequest(requireArguments().getString("serviceId")))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ simInfo ->
                        view.findViewById<TextView>(R.id.esim_info_status).setText(R.string.esim_downloading)
                        // A new manager is made for each order and registered before downloadEsim,
                        // so its result reaches onSuccess or onFailure.
                        val manager = EsimDownloadManager(requireActivity())
                        manager.esimDownloadListener = this
                        manager.downloadEsim(simInfo.activationCode)
                    }, { throwable ->
                        Logger3.log(throwable)
                        // Request errors share the download's failure path, so the status text and
                        // the re-enabled button look the same either way.
                        onFailure(throwable.localizedMessage)
                    }))
        }
        return view
    }

    override fun onSuccess() {
        view?.findViewById<TextView>(R.id.esim_info_status)?.setText(R.string.esim_installed)
    }

    override fun onFailure(failureMessage: String?) {
        view?.findViewById<TextView>(R.id.esim_info_status)?.setText(R.string.esim_failed)
        view?.findViewById<View>(R.id.esim_info_order)?.isEnabled = true
    }

    override fun onDestroy() {
        // clear() disposes the order subscriptions still running, so their callbacks no longer run
        // after the fragment is destroyed.
        disposables.clear()
        super.onDestroy()
    }
}
