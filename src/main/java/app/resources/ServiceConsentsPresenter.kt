/*
 * Drives a screen that shows a tree of consents for one asset, lets the user expand groups and
 * toggle values, and saves the pending edits. Loaded consents become ConsentItem rows in items,
 * which mirrors the view. Expanding a group inserts child rows after their parent, and collapsing
 * it removes every visible descendant. Each toggle cascades down to sub-consents and up through
 * ancestors, and changedConsents collects the net edits that onBackPressed sends to the
 * interactor.
 */
package app.resources

import android.app.Activity
import android.view.View
import app.resources.ConsentContracts2.ConsentActions
import app.resources.ConsentContracts2.ConsentModule
import app.resources.ConsentContracts2.ConsentRouter as ConsentRouterContract
import app.resources.ConsentContracts2.ConsentView
import app.resources.ConsentItem.ConsentViewHolder
import com.meldalio.oneapp.core.widgets.snackbar.AppSnackbar
import com.meldalio.oneapp.setting.api.model.Consent
import io.reactivex.schedulers.Schedulers

class ServiceConsentsPresenter(
        view: ConsentView,
        router: ConsentRouterContract,
        interactor: ConsentModule,
        private val stringProvider: LanguageService
) : BasePresenter<ConsentView, ConsentRouterContract, ConsentModule>(view, router, interactor), ConsentActions {

    companion object {
        /**
         * Appends one row per consent at depth level + 1, so level -1 gives top-level rows at
         * depth 0; when first is true, only the first appended row is flagged.
         */
        private fun buildConsentItems(parentId: String?, level: Int, items: ArrayList<BaseItem<*>>, consents: List<Consent>, first: Boolean) {
            var isFirst = first
            for (consent in consents) {
                val holder = ConsentViewHolder(level + 1, parentId, consent, isFirst)
                val item = ConsentItem(holder)
                items += item
                if (isFirst) {
                    isFirst = false
                }
            }
        }

        /**
         * True when every direct sub-consent is on, or when there are none; children [on, off, on]
         * give false.
         */
        private fun allChildrenChecked(consentHolder: ConsentViewHolder): Boolean {
            val consents = consentHolder.consent.subConsents
            var all = true
            if (consents == null || consents.isEmpty()) {
                return true
            }

            consents.forEach {
                all = it.value && all
            }
            return all
        }
    }

    /**
     * Rows currently shown, in display order; every entry is cast to ConsentItem, so no other item
     * type may be added.
     */
    private val items = ArrayList<BaseItem<*>>()
    /**
     * All loaded consents, replaced by a flattened depth-first copy when the loaded tree is
     * nested.
     */
    private val consents = ArrayList<Consent>()
    /**
     * Pending edits keyed by consent id; toggling the same consent a second time removes it.
     */
    private val changedConsents = HashMap<String, Consent>()

    override fun onCreate() {
        super.onCreate()
        mView.setProgressVisible(true)
        mInteractor.fetchConsents(mView.getManageableAsset().id)
    }

    /**
     * A null list means the load failed: the confirm control is shown and the view is disabled.
     * Top-level rows use level -1 so they land at depth 0, and the first row is flagged only if
     * consents was empty before this call.
     */
    override fun onConsentsLoaded(consentList: List<Consent>?) {
        mView.setProgressVisible(false)
        val success: Boolean
        if (consentList != null) {
            success = true
            consents.addAll(consentList)
            val buffer = ArrayList<BaseItem<*>>()
            consentList.takeIf { !it.isEmpty() }?.also { nonEmptyList ->
                buildConsentItems(null, -1, buffer, nonEmptyList, consents.size == consentList.size)
                val flatList = ArrayList<Consent>()
                // Also writes each consent's parentId; [A with children B, C] flattens to [A, B,
                // C], and because its size differs, consents is replaced.
                flattenConsents(null, flatList, consents)
                if (consents.size != flatList.size) {
                    consents.clear()
                    consents.addAll(flatList)
                }
                // items is cleared only for a non-empty list, so an empty result keeps the earlier
                // rows and adds none.
                items.clear()
            }
            items.addAll(buffer)
            mView.showConsentCards(buffer)
            mView.setConfirmVisible(false)
        } else {
            mView.setConfirmVisible(true)
            success = false
        }
        mView.setEnabledState(success)
    }

    /**
     * Pre-order walk: each consent is tagged with its parent's id and appended, followed by its
     * own descendants.
     */
    private fun flattenConsents(parentId: String?, outputConsents: MutableList<Consent>, inputConsents: List<Consent>) {
        inputConsents.forEach {
            it.parentId = parentId
            outputConsents.add(it)
            it.subConsents?.takeIf { it.isNotEmpty() }?.also { children ->
                flattenConsents(it.id, outputConsents, children)
            }
        }
    }

    /**
     * Collects the direct children of holder from items, plus the children of any expanded child,
     * which gives every descendant row currently shown.
     */
    private fun collectChildItems(outputChildren: ArrayList<BaseItem<*>>, holder: ConsentViewHolder) {
        items.forEach { item ->
            (item as ConsentItem).takeIf { it.data.parentId != null && it.data.parentId == holder.consent.id }?.also { child ->
                outputChildren += child
                if (child.data.expanded) {
                    collectChildItems(outputChildren, child.data)
                }
            }
        }
    }

    /**
     * Position of the row whose consent id matches, or -1.
     */
    private fun indexOfItem(itemId: String?): Int {
        var index = 0
        items.forEach {
            if (itemId == (it as ConsentItem).data.consent.id) {
                return index
            }
            index++
        }
        return -1
    }

    override fun onLinkClicked(url: String?) {
        url?.also { mRouter.openUrl(it) }
    }

    /**
     * A consent that is on, not already pending and has a non-empty revoke warning goes to the
     * detail view; any other tap flips its value directly.
     */
    override fun onConsentSelected(consent: Consent) {
        if (consent.value && !changedConsents.containsKey(consent.id)
                && !((consent.revokeWarningMessage
                        ?.takeUnless { it.isEmpty() }) == null)) {
            mView.showConsentDetail(consent)
        } else {
            setConsentValue(!consent.value, consent)
            mView.showEmptyState()
        }
    }

    /**
     * Does nothing unless the consent's row is in items; otherwise the change is recorded, copied
     * into consents, pushed down to sub-consents and then up through ancestors.
     */
    private fun setConsentValue(consentToggled: Boolean, consent: Consent) {
        val item = findItem(consent.id) as ConsentItem?
        if (item != null) {
            if (consent.value != consentToggled) {
                // Only a real change toggles the pending entry.
                toggleChangedConsent(consent)
            }
            consent.value = consentToggled
            consents.firstOrNull { consent.id == it.id }?.apply { value = consentToggled }
            consent.subConsents?.takeIf { !it.isEmpty() }?.also { setSubConsentsValue(consent, consentToggled) }
            if (item.data.parentId != null) {
                updateParentValues(item.data)
            }
            mView.setRefreshing(!changedConsents.isEmpty())
        }
    }

    /**
     * Keeps net changes only: turning a consent off adds it, and turning it back on before saving
     * removes it.
     */
    private fun toggleChangedConsent(consent: Consent) {
        if (changedConsents.containsKey(consent.id)) {
            changedConsents.remove(consent.id)
        } else {
            changedConsents[consent.id] = consent
        }
    }

    /**
     * Children that already hold the value are left untouched and are not marked pending.
     */
    private fun setSubConsentsValue(consent: Consent, consentValue: Boolean): Unit? = consent.subConsents?.forEach { subConsent ->
        if (subConsent.value != consentValue) {
            toggleChangedConsent(subConsent)
            subConsent.value = consentValue
            if (subConsent.subConsents?.takeIf { !it.isEmpty() } != null) {
                subConsent.subConsents?.forEach {
                    setSubConsentsValue(subConsent, consentValue)
                }
            }
        }
    }

    /**
     * Each ancestor becomes on only when all its children are on. The walk stops at the first
     * ancestor that is unchanged or whose row is not shown; turning off one child turns off its
     * parent, then the grandparent if it was on.
     */
    private fun updateParentValues(holder: ConsentViewHolder) {
        var data = holder
        while (data.parentId != null) {
            val item = findItem(data.parentId) as ConsentItem? ?: break
            val consent = item.data.consent
            val areAllSubConsentsChecked = allChildrenChecked(item.data)
            if (consent.value != areAllSubConsentsChecked) {
                toggleChangedConsent(consent)
                consent.value = areAllSubConsentsChecked
                data = item.data
            } else {
                break
            }
        }
    }

    /**
     * Linear search by consent id that returns null for rows not shown, such as children of a
     * collapsed group.
     */
    private fun findItem(itemId: String?): BaseItem<*>? {
        for (item in items) {
            val baseItem = (item as ConsentItem).takeIf { it.data.consent.id == itemId }

            if (baseItem != null) {
                return baseItem
            }
        }
        return null
    }

    override fun onConsentItemClicked(holder: ConsentViewHolder?) {
        holder?.also {
            if (it.expanded) {
                it.consent.subConsents?.takeIf { it.isNotEmpty() }
                        ?.also { _ ->
                            var index = -1
                            var count = -1
                            var i = 0
                            for (itemObj in items) {
                                val item = itemObj as ConsentItem
                                if (item.data.parentId.equals(holder.consent.id)) {
                                    if (index == -1) {
                                        index = i
                                    }
                                    if (index != -1) {
                                        count = i
                                    }
                                    if (item.data.expanded) {
                                        count += item.data.consent.subConsents?.size ?: 0
                                    }
                                }
                                i++
                            }
                            if (index != -1 && count != -1) {
                                val children = ArrayList<BaseItem<*>>()
                                collectChildItems(children, it)
                                // Because every visible descendant is removed, expanding again
                                // rebuilds only the direct children, all collapsed.
                                items.removeAll(children)
                                holder.expanded = false
                                mView.updateConsentGroup(index, count - index + 1, children)
                            }
                        }
            } else {
                // Children are built one level deeper with the first one flagged, and are inserted
                // right after the parent.
                it.consent.subConsents?.also { children ->
                    val parentIndex = indexOfItem(holder.consent.id)
                    if (parentIndex != -1) {
                        val childHolders = ArrayList<BaseItem<*>>()
                        buildConsentItems(holder.consent.id, holder.level, childHolders, children, true)
                        items.addAll(parentIndex + 1, childHolders)
                        holder.expanded = true
                        mView.showConsentGroup(parentIndex + 1, childHolders.size, childHolders)
                    }
                }
            }
        }
    }

    override fun onRetry() {
        // With nothing pending the screen closes; otherwise it only hides progress and stays open.
        if (changedConsents.isEmpty()) {
            mView.finish()
        } else {
            mView.hideProgress()
        }
    }

    override fun onBackPressed() {
        // With no pending edits nothing happens; otherwise editing is switched off before the
        // edits are sent.
        if (!changedConsents.isEmpty()) {
            setEditMode(false)
            mInteractor.saveConsents(mView.getManageableAsset().id, changedConsents.values.toList())
        }
    }

    override fun getConsentsState(): ConsentStream<List<Consent>> {
        // The factory is reset before each composer is created.
        NetworkErrorComposerFactory.reset()
        return NetworkErrorComposerFactory.create(
                mView.viewContext,
                null,
                Schedulers.io(),
                Action.CloseHost(),
                true
        )
    }

    override fun onSaveClicked() {
        // Anchoring to the content view requires viewContext to be an Activity.
        val root = (mView.viewContext as Activity).findViewById<View>(android.R.id.content)
        AppSnackbar(
                root, stringProvider.getString(ConsentStrings.SAVED_MESSAGE), -1 /* Snackbar.LENGTH_SHORT */).show()
        // Clearing makes later toggles count from the saved values.
        changedConsents.clear()
        setEditMode(true)
    }

    /**
     * The items become editable again and the changes stay pending, so saving can be retried.
     */
    override fun onSaveFailed() {
        setEditMode(true)
    }

    /**
     * Editing is enabled first; the dialog's action runs onBackPressed, which saves any pending
     * edits.
     */
    override fun onScreenLoaded() {
        setEditMode(true)
        ComponentContainer.get<CoreComponent>().tracker.showDialog(
                stringProvider.getString(ConsentStrings.DIALOG_TITLE),
                stringProvider.getString(ConsentStrings.DIALOG_MESSAGE),
                Runnable { onBackPressed() }
        )
    }

    /**
     * Sets every row's visible flag to editMode, then refreshes the empty state and the buttons.
     */
    private fun setEditMode(editMode: Boolean) {
        items.forEach {
            val item = it as ConsentItem?
            item?.data?.visible = editMode
        }
        mView.showEmptyState()
        updateButtons(editMode)

    }

    private fun updateButtons(editMode: Boolean) {
        // The switch is checked exactly when editing is off.
        mView.setSwitchChecked(!editMode)
        mView.setSaveEnabled(editMode)
        mView.setRefreshing(!changedConsents.isEmpty())
    }

    /**
     * Confirmation from the detail view flips the value through the same cascade as a direct tap.
     */
    override fun onConsentAccepted(consent: Consent) {
        setConsentValue(!consent.value, consent)
        mView.showEmptyState()
    }

    override fun onConsentRejected(consent: Consent) {
        // showTab receives -1 when the consent's row is not shown.
        mView.showTab(items.indexOf(findItem(consent.id)))
    }

    override fun onConsentToggled(consent: Consent) {
        // Only opens the detail screen; the value stays unchanged.
        mRouter.openConsentDetail(consent)
    }

}
