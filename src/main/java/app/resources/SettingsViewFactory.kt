/*
 * Builds link list views by passing mContext, the URLs and the titles to
 * SettingNavigator.createListView.
 */
package app.resources

import android.content.Context
import android.view.ViewGroup

class SettingsViewFactory(applicationContext: Context, private val settingBuilder: SettingNavigator) : BaseRouter(applicationContext), ViewFactoryContracts.ViewFactoryRouter {

    override fun createView(url: List<String>, linkTitle: List<String>): ViewGroup = settingBuilder.createListView(mContext, url, linkTitle)

}
