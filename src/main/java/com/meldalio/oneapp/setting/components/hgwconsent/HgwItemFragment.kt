/*
 * Acts as a view that lists contact rows for one gateway consent entry and can reveal its widget
 * container. On construction it injects its navigator, inflates its own layout into itself, and
 * hands itself to the navigator, cast as a consent factory, for binding. The presenter arrives
 * through setPresenter, which also ties it to the host activity's lifecycle stream. Later
 * bindToLifecycle calls forward to that same presenter.
 */
package com.meldalio.oneapp.setting.components.hgwconsent

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.resources.AppResources2
import app.resources.ComponentContainer
import app.resources.ConsentIntentFactory
import app.resources.HgwItemContract
import app.resources.LifecycleAwareView
import app.resources.LifecycleEvent
import app.resources.Resources2
import app.resources.SettingNavigator
import app.resources.SettingsViewInjector
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.widgets.adapters.cardlist.ContactListItemView
import io.reactivex.Observable
import javax.inject.Inject

class HgwItemFragment(context: Context) : LinearLayout(context), HgwItemContract.View, LifecycleAwareView {

    @Inject lateinit var mBuilder: SettingNavigator
    lateinit var mPresenter: HgwItemContract.Presenter

    override val viewContext: Context
        get() = context

    init {
        (ComponentContainer.get() as SettingsViewInjector).injectHgwItem(this)
        View.inflate(context, AppResources2.LayoutIds.HGW_ITEM, this)
        (mBuilder as ConsentIntentFactory).bindItemView(this)
    }

    override fun addContactItem(view: ContactListItemView, isMultipleUrl: Boolean) {
        val padding = viewContext.resources.getDimensionPixelSize(AppResources2.ItemStrings.ITEM_PADDING)
        view.setContentPadding(padding, padding, padding, padding)
        view.findCachedViewById(Resources2.IdRes.ICON).visibility = View.VISIBLE
        // The divider shows only when isMultipleUrl is true.
        view.setDividerVisible(isMultipleUrl)

        findViewById<LinearLayout>(AppResources2.ViewIds.CONTACT_CONTAINER).addView(view)
    }

    override fun showContainer() {
        findViewById<LinearLayout>(AppResources2.ViewIds.CONTAINER_HGW_WIDGET).visibility = View.VISIBLE
    }

    override fun setPresenter(presenter: HgwItemContract.Presenter) {
        mPresenter = presenter
        // The host context must be a BaseActivity, or this cast throws.
        mPresenter.bindToLifecycle((context as BaseActivity<*>).lifecycleObservable)
    }

    override fun bindToLifecycle(observable: Observable<LifecycleEvent>) {
        // Needs setPresenter to have run first; otherwise mPresenter is uninitialized and this
        // throws.
        mPresenter.bindToLifecycle(observable)
    }

}
