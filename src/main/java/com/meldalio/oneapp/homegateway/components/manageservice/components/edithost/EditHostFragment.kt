/*
 * Lets the user rename one home gateway device; newInstance puts the home id and the serialized
 * Device in the arguments, and the getters read them back. The name field starts with the device's
 * name, and the save and cancel taps go to the presenter. The fragment exposes the typed name
 * through getNameText and changes its views through showNameError, showSaving and showError. close
 * pops the back stack entry it was added with.
 */
package com.meldalio.oneapp.homegateway.components.manageservice.components.edithost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.resources.BaseMvpFragment
import app.resources.ComponentContainer
import app.resources.EditHostContract
import app.resources.HgwComponent
import app.resources.HomeGatewayComponent
import app.resources.R
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import javax.inject.Inject

/**
 * Renames a device of a home gateway: the name field starts with the device's name; saving sends
 * the new one and closes the screen once the gateway took it.
 */
class EditHostFragment : BaseMvpFragment<EditHostContract.Presenter>(), EditHostContract.View {

    @Inject
    lateinit var mBuilder: HgwComponent

    private lateinit var name: EditText
    private lateinit var nameError: TextView
    private lateinit var save: TextView
    private lateinit var progress: View
    private lateinit var error: TextView

    override fun initPresenter() {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        // attach is called on the injected mBuilder, so the inject call above has to come first.
        mBuilder.attach(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.hgw_edit_host_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every text on the screen comes from the language service rather than from the layout.
        view.findViewById<TextView>(R.id.hgw_edit_host_title).text = mLanguageService.t(R.string.hgw_edit_host_title)
        name = view.findViewById(R.id.hgw_edit_host_name)
        nameError = view.findViewById(R.id.hgw_edit_host_name_error)
        save = view.findViewById(R.id.hgw_edit_host_save)
        progress = view.findViewById(R.id.hgw_edit_host_progress)
        error = view.findViewById(R.id.hgw_edit_host_error)
        val cancel = view.findViewById<TextView>(R.id.hgw_edit_host_cancel)
        name.hint = mLanguageService.t(R.string.hgw_edit_host_hint)
        // Only on first creation, because after a rotation or restore the EditText brings back
        // what the user typed, and this call would overwrite it with the stored name.
        if (savedInstanceState == null) {
            name.setText(getDevice().name)
        }
        save.text = mLanguageService.t(R.string.hgw_edit_host_save)
        cancel.text = mLanguageService.t(R.string.hgw_edit_host_cancel)
        save.setOnClickListener { mPresenter.onSaveClicked() }
        cancel.setOnClickListener { mPresenter.onCancelClicked() }
    }

    /**
     * Gives an empty string when the argument is missing, so callers never get null.
     */
    override fun getHomeId(): String = requireArguments().getString(ARG_HOME_ID) ?: ""

    /**
     * Throws when the fragment was made without arguments or without a device, because a null cast
     * to the non-null Device fails; newInstance sets both.
     */
    override fun getDevice(): Device = requireArguments().getSerializable(ARG_DEVICE) as Device

    override fun getNameText(): String = name.text.toString()

    override fun showNameError(message: CharSequence) {
        nameError.text = message
        nameError.visibility = View.VISIBLE
    }

    /**
     * Hides earlier errors and disables save, so a second tap cannot send again until showError
     * enables it.
     */
    override fun showSaving() {
        nameError.visibility = View.GONE
        error.visibility = View.GONE
        progress.visibility = View.VISIBLE
        save.isEnabled = false
    }

    /**
     * Re-enables save so the user can try again; a name error that is showing stays as it was.
     */
    override fun showError(message: CharSequence) {
        progress.visibility = View.GONE
        save.isEnabled = true
        error.text = message
        error.visibility = View.VISIBLE
    }

    override fun close() {
        // parentFragmentManager throws once the fragment is detached, so a close that arrives
        // after removal is ignored. Otherwise the pop removes the entry that
        // HostDetailsActivity.openEditHost adds.
        if (isAdded) {
            parentFragmentManager.popBackStack()
        }
    }

    companion object {
        /**
         * Argument keys shared by newInstance and the getters above.
         */
        const val ARG_HOME_ID = "Param.HomeId"
        const val ARG_DEVICE = "Param.Device"

        @JvmStatic
        fun newInstance(homeId: String, device: Device): EditHostFragment {
            val fragment = EditHostFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_HOME_ID, homeId)
                putSerializable(ARG_DEVICE, device)
            }
            return fragment
        }
    }
}
