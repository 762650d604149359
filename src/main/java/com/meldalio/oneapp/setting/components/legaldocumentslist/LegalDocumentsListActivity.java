/*
 * Shows a screen that lists legal documents in a RecyclerView above a container of info rows.
 * initPresenter runs the injector, which fills the fields, and then attaches this view through the
 * injected factory. onCreate then subscribes to the adapter's click stream with a
 * DocumentClickHandler and wires up the list. showLegalDocuments and addInfoItem are the
 * view-contract entry points that fill the screen. The static trackAndOpenDocument logs an
 * analytics event for a document and then asks the presenter to open it.
 */
package com.meldalio.oneapp.setting.components.legaldocumentslist;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannedString;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldalio.oneapp.cmsinterface.settings.cms.ILegalDocument;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.setting.components.legaldocumentslist.adapter.LegalDocumentsListAdapter;
import com.meldalio.oneapp.setting.components.legaldocumentslist.elements.LegalAppInfoItemView;

import java.util.List;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import io.reactivex.internal.functions.Functions;
import app.resources.AnalyticsEvent;
import app.resources.AnalyticsTracker2;
import app.resources.AppResources2;
import app.resources.ComponentContainer;
import app.resources.ConsentIntentFactory;
import app.DocumentClickHandler;
import javax.inject.Inject;
import app.LegalDocumentsContract;
import app.resources.SettingsViewInjector;

public class LegalDocumentsListActivity extends BaseActivity<LegalDocumentsContract.LegalDocumentsPresenter>
        implements LegalDocumentsContract.LegalDocumentsView {

    @Inject
    public ConsentIntentFactory mSettingBuilder;
    /**
     * Created by the field initializer, so the adapter already exists when onCreate subscribes to
     * its clicks and attaches it to the list.
     */
    LegalDocumentsListAdapter adapter = new LegalDocumentsListAdapter(this);
    @BindView(AppResources2.ViewIds.infoContainer)
    LinearLayout mInfoContainer;
    @BindView(AppResources2.ViewIds.tncContainer)
    LinearLayout mTncContainer;
    @BindView(AppResources2.ViewIds.legalDocumentsList)
    RecyclerView mLegalDocumentsList;

    @Override
    public void setView() {
        setContentView(AppResources2.LayoutIds.legalDocumentsList);
        getWindow().setBackgroundDrawableResource(AppResources2.DrawableIds.background);
    }

    @Override
    public void initPresenter() {
        ((SettingsViewInjector) ComponentContainer.get()).injectLegalDocumentsList(this);
        // mSettingBuilder is null until the injector call above fills it, so this attach must come
        // after injection.
        mSettingBuilder.attachLegalDocumentsView(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This subscribes once per activity instance. The returned subscription is not kept, which
        // is why CheckResult is suppressed. Errors go to RxJava's missing-handler consumer, which
        // reports them through the global RxJava error handler.
        adapter.getDocumentClicks()
                .subscribe(new DocumentClickHandler(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

        mLegalDocumentsList.setAdapter(adapter);
        mLegalDocumentsList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public final void showLegalDocuments(List<ILegalDocument> items) {
        // A null or empty list hides the whole terms container and leaves the adapter's earlier
        // items in place. A non-empty list shows the container and replaces the adapter's
        // contents.
        if (items != null && !items.isEmpty()) {
            mTncContainer.setVisibility(View.VISIBLE);
            adapter.setItems(items);
            mInfoContainer.requestFocus();
        } else {
            mTncContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void addInfoItem(CharSequence title, String description, boolean isCheckMark) {
        // A null or empty description adds no row at all, so a title sent without text is dropped
        // without notice.
        if (description == null || description.isEmpty()) {
            return;
        }

        LegalAppInfoItemView infoItem = new LegalAppInfoItemView(this);
        // The row's divider is visible only when isCheckMark is true.
        infoItem.findCachedViewById(AppResources2.ViewIds.divider).setVisibility(isCheckMark ? View.VISIBLE : View.GONE);
        infoItem.setTitle(title);
        CharSequence value;
        if (description == null) {
            value = new SpannedString("");
        } else {
            // HTML Content
            String htmlString = description.replace("<strong>", "<b>")
                    .replace("</strong>", "</b>").replace("<em>", "<i>").replace("</em>",
                            "</i>");
            // strong and em tags are rewritten to b and i before parsing. For example,
            // '<strong>Terms</strong> apply' becomes '<b>Terms</b> apply', which HtmlSpanner turns
            // into a bold span followed by plain text.
            value = new HtmlSpanner().fromHtml(htmlString);
        }

        infoItem.setValue(value);
        // Rows are appended in call order and nothing here removes them, so each accepted call
        // adds one more child to the container.
        mInfoContainer.addView(infoItem);
    }

    /**
     * This static helper takes the activity explicitly and reads the lazily supplied tracker and
     * the presenter from the activity's inherited fields.
     */
    public static void trackAndOpenDocument(LegalDocumentsListActivity context, ILegalDocument document) {
        AnalyticsTracker2 tracker = context.mLazyLoadAnalyticsUtil.get();
        AnalyticsEvent event = AnalyticsEvent.create();
        event.params.put("label", document.getTitle());
        // The event is tracked before the presenter opens the document, with the document title as
        // its label parameter.
        tracker.track("read_legal_document", event);

        context.mPresenter.openDocument(document);
    }
}
