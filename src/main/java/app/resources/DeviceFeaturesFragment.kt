/*
 * Shows the device's title, marketing description and features from the fragment arguments as one
 * plain text, a line each.
 */
package app.resources

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meldalio.oneapp.core.base.BaseFragment

/**
 * The device's features: its title, marketing description and feature list from the arguments.
 */
class DeviceFeaturesFragment : BaseFragment<BaseView>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply {
                // A missing title or description is dropped and a missing feature list adds
                // nothing, so no arguments give empty text.
                text = listOfNotNull(arguments?.getString("EXTRA_DEVICE_TITLE"), arguments?.getString("EXTRA_MARKETING_DESCRIPTION"))
                        .plus(arguments?.getStringArrayList("EXTRA_DEVICE_FEATURES").orEmpty()).joinToString("\n")
            }

    override fun initPresenter() {}
}
