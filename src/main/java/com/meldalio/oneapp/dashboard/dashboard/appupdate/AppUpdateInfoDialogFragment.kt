/*
 * Shows a dialog about an available app update, filled from the update info kept in
 * SessionVariables. injectDependencies must run before the view is used: it fills the injected
 * fields from the component in ComponentContainer and has the builder attach the presenter to this
 * view. onViewCreated then fills the title, description, button and image. Link taps in the
 * description and the button tap go to helper listeners that are given this fragment. The
 * presenter can end the dialog through closeDialog.
 */
package com.meldalio.oneapp.dashboard.dashboard.appupdate

import android.net.Uri
import android.os.Bundle
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.resources.AppUpdateInfoBuilder
import app.resources.AppUpdateInfoComponent
import app.resources.AppUpdateInfoContract
import app.resources.ColorResolver
import app.resources.ComponentContainer
import app.resources.HtmlTextSpanner
import app.resources.ImageLoader
import app.resources.ImageRequest
import app.resources.SessionVariables
import app.resources.ThemeUtil
import com.meldalio.oneapp.core.base.BaseDialogFragment
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.telekomme.R
import net.nightwhistler.htmlspanner.HtmlSpanner
import javax.inject.Inject

class AppUpdateInfoDialogFragment : BaseDialogFragment<AppUpdateInfoContract.Presenter>(), AppUpdateInfoContract.View {

    @Inject
    lateinit var mSessionVariables: SessionVariables

    @Inject
    lateinit var mBuilder: AppUpdateInfoBuilder

    @Inject
    lateinit var mThemeUtil: ThemeUtil

    override fun injectDependencies() {
        // ComponentContainer must hold an AppUpdateInfoComponent at this point, otherwise the cast
        // throws ClassCastException.
        val component = ComponentContainer.get() as AppUpdateInfoComponent
        component.inject(this)
        // The presenter is wired only after injection, because mBuilder is itself one of the
        // injected fields.
        mBuilder.injectPresenter(this)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?) : View {
        return inflater.inflate(R.layout.dialog_app_update_info, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If appUpdateInfo or any part of it is missing, the title is set to null and the
        // description falls back to an empty SpannedString, so the dialog still opens with blank
        // text.
        requireView().findViewById<TextView>(R.id.title).text = mSessionVariables.appUpdateInfo?.title
        // The HTML spanner only understands <b>/<i>, so <strong>/<em> are mapped first
        requireView().findViewById<TextView>(R.id.description).setText(
                HtmlTextSpanner.filter(
                (mSessionVariables.appUpdateInfo?.description?.replace("<strong>", "<b>")
                        ?.replace("</strong>", "</b>")
                        ?.replace("<em>", "<i>")
                        ?.replace("</em>", "</i>")?.let { HtmlSpanner().fromHtml(it) })
                        ?: SpannedString("")
                ,
                LinkClickListener(this), false, ColorResolver.resolve(viewContext, R.color.link))
        )

        // Without LinkMovementMethod the link spans in the description would not react to taps, so
        // LinkClickListener would never be called.
        requireView().findViewById<TextView>(R.id.description).movementMethod = LinkMovementMethod.getInstance()

        requireView().findViewById<AppButton>(R.id.button).setOnClickListener(UpdateButtonClickListener(this))

        // The chain yields null when there is no update info, no imageUrls, or no URL for this
        // context; in each of these cases the image view is hidden instead of showing the
        // placeholder.
        val imageUrl = mSessionVariables.appUpdateInfo?.imageUrls?.getImageUrl(viewContext)
        if(imageUrl == null){
            requireView().findViewById<ImageView>(R.id.image).visibility = View.GONE
        } else {
            // The placeholder drawable is shown in the image view until the remote image has
            // loaded.
            ImageRequest(
                    ImageLoader.getInstance(viewContext),
                    Uri.parse(imageUrl)
            )
                    .placeholder(R.drawable.placeholder)
                    .into(requireView().findViewById<ImageView>(R.id.image),null)
        }
    }

    /**
     * Called through the view contract so that the presenter can close the dialog.
     */
    override fun closeDialog() {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
