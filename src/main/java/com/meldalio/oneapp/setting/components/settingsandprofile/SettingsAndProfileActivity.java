/*
 * Builds the settings and profile landing screen as a RecyclerView of mixed item types.
 * initPresenter injects the navigator, service builder and analytics tracker, then attaches this
 * view. onCreate creates the list adapter, asks the presenter to load the settings and tracks the
 * screen. After that, the presenter updates the view through showItems, updateItemDescription and
 * showMessage. The inner SettingsItemAdapter chooses each row's view by layout id and wires clicks
 * on card and debug card rows.
 */
package com.meldalio.oneapp.setting.components.settingsandprofile;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.setting.components.settingsandprofile.elements.SettingsLandingCardItemView;
import com.meldalio.oneapp.setting.components.settingsandprofile.elements.SettingsLandingDebugCardItemView;
import com.meldalio.oneapp.setting.components.settingsandprofile.elements.SettingsLandingHeadingItemView;

import java.util.List;

import app.resources.AnalyticsTracker2;
import app.resources.AppResources2;
import app.resources.BaseItem;
import app.resources.BaseItemAdapter;
import app.resources.BenefitsServiceBuilder;
import app.resources.ComponentContainer;
import app.resources.ConsentInfoItem;
import app.resources.ConsentIntentFactory;
import javax.inject.Inject;
import app.ItemClickListener;
import app.resources.ItemData;
import app.resources.ItemListAdapter;
import app.ItemSpacingDecoration;
import app.resources.SettingNavigator;
import app.SettingsContract;
import app.resources.SettingsViewInjector;

public class SettingsAndProfileActivity extends BaseActivity<SettingsContract.SettingsPresenter> implements SettingsContract.SettingsView {

    @Inject
    public SettingNavigator mSettingBuilder;
    @Inject
    public BenefitsServiceBuilder mServiceBuilder;
    @Inject
    public AnalyticsTracker2 mAnalyticsUtil;

    @BindView(AppResources2.ViewIds.list)
    RecyclerView mList;

    protected ItemListAdapter adapter;

    @Override
    public void setView() {
        setContentView(AppResources2.LayoutIds.activitySettingsAndProfile);
        getWindow().setBackgroundDrawableResource(AppResources2.DrawableIds.background);
    }

    @Override
    public void initPresenter() {
        ((SettingsViewInjector) ComponentContainer.get()).injectSettingsAndProfile(this);
        ((ConsentIntentFactory) mSettingBuilder).attachSettingsView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inner adapter is non-static, so it reaches mPresenter through this activity. The
        // RecyclerView sees only the ItemListAdapter that wraps it.
        this.adapter = new ItemListAdapter(new SettingsItemAdapter(getViewContext()));
        mList.setAdapter(this.adapter);
        mList.addItemDecoration(new ItemSpacingDecoration(getViewContext()));
        // Loading is requested only after the adapter is attached, so any items passed to
        // showItems find an adapter in place.
        mPresenter.loadSettings();
        mAnalyticsUtil.trackScreen(this);
    }

    @Override
    public final void showItems(List<BaseItem> items) {
        this.adapter.setItems(items, true);
    }

    @Override
    public final void updateItemDescription(ItemData tag, String description) {
        // A linear scan by position changes only the first ConsentInfoItem whose data equals tag.
        // A tag with no match leaves the list untouched. For example, if the match sits at index
        // 4, its subtitle is replaced and only row 4 is rebound.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            BaseItem item = adapter.getItem(i);
            if (item instanceof ConsentInfoItem) {
                ConsentInfoItem consentItem = (ConsentInfoItem) item;
                ItemData targetTag = consentItem.getData();

                // Because equals is called on a non-null targetTag, a null tag never matches any
                // item.
                if (targetTag != null && targetTag.equals(tag)) {
                    consentItem.subtitle = description;
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Override
    public final void showMessage(String message) {
        // Nothing is shown when the alert manager is missing or the message is null or empty.
        // Otherwise the message is shown with a duration argument of 2000.
        if (getMAlertManager() != null && !(message == null || message.isEmpty())) {
            getMAlertManager().show(message, 2000L);
        }
    }

    /**
     * A non-static inner class, so the lambda in bindView can call the activity's presenter.
     */
    public final class SettingsItemAdapter extends BaseItemAdapter {

        SettingsItemAdapter(Context context) {
            super(context);
        }

        @Override
        public View createView(Context viewContext, BaseItem.ViewStyle viewStyle, int typeId) {
            // Three layout ids map to custom views, and any other type id falls back to the base
            // adapter's view creation.
            if (typeId == AppResources2.LayoutIds.headingItem) {
                return new SettingsLandingHeadingItemView(viewContext);
            } else if (typeId == AppResources2.LayoutIds.cardItem) {
                return new SettingsLandingCardItemView(viewContext);
            } else if (typeId == AppResources2.LayoutIds.debugCardItem) {
                return new SettingsLandingDebugCardItemView(viewContext);
            }

            return super.createView(viewContext, viewStyle, typeId);
        }

        @Override
        public void bindView(View v, BaseItem item) {
            // Base binding runs before the null check below, so only the click wiring is skipped
            // for a null item.
            super.bindView(v, item);

            if (item == null) {
                return;
            }

            // Card items and the debug card get a click listener. For a card that is a ConsentInfoItem,
            // the view is cast to SettingsLandingCardItemView, which createView returns for this type id.
            if (item.getItemType() == AppResources2.LayoutIds.cardItem) {
                // Only ConsentInfoItem cards refresh their description from subtitle, which
                // updateItemDescription changes before it asks for the row to be rebound.
                if (item instanceof ConsentInfoItem) {
                    ConsentInfoItem src = (ConsentInfoItem) item;
                    SettingsLandingCardItemView itemView = (SettingsLandingCardItemView) v;

                    itemView.setDescriptionText(src.subtitle);
                }

                // Every card row, consent item or not, gets an ItemClickListener that holds this
                // adapter and the item.
                v.setOnClickListener(new ItemClickListener(this, item));
            } else if (item.getItemType() == AppResources2.LayoutIds.debugCardItem) {
                // The debug card skips ItemClickListener and reports ItemData.INTERNAL_TOOL
                // straight to the presenter.
                v.setOnClickListener(view -> mPresenter.onItemClicked(ItemData.INTERNAL_TOOL));
            }
        }

    }
}
