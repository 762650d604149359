/*
 * Shows one section per shared service: a header with the service's label or name, then one row
 * per party with access, each row given the presenter. showItems replaces a service's section in
 * place, found by the asset id in its tag, or appends the section when it is new. A toast reports
 * a removed access by party name and service label or id.
 */
package com.meldalio.oneapp.service.components.sharedservice;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.service.components.sharedservice.elements.SharedServiceListItemView;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.SharedService;

import java.util.List;

import app.R;
import app.resources.BenefitsServiceBuilder;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.LanguageService;
import app.resources.ListItem;
import app.resources.RelatedPartyItem;
import app.resources.SharedServiceContract;

/**
 * The profile's services shared with others and by others: each service with the parties that
 * have access to it (SharedServicePresenter); a party other than the owner loses its access here.
 */
public class SharedServiceAccessPage extends BaseActivity<SharedServiceContract.Model> implements SharedServiceContract.View {
    public LanguageService mLanguageService;
    public BenefitsServiceBuilder mBuilder;

    @Override
    protected void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).dispatch(this);
        // mBuilder is read right after the visitor call and is not assigned in this class.
        setPresenter(mBuilder.createSharedServicePresenter(this));
    }

    @Override
    protected void setView() {
        setContentView(R.layout.shared_services);
        setTitle(mLanguageService.getText(R.string.shared_services_title));
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showService(SharedService service) {
        Toast.makeText(this, getString(R.string.shared_service_removed, service.getRelatedParty().getName(),
                service.getServiceLabel() != null ? service.getServiceLabel() : service.getServiceId()), Toast.LENGTH_LONG).show();
    }

    /** A service's section, in place of the one it had. */
    @Override
    public void showItems(List<ListItem> items) {
        LinearLayout list = findViewById(R.id.shared_services_list);
        // items must not be empty: the first item holds the asset and each later one a
        // RelatedPartyItem, or get or the cast throws.
        ManageableAsset asset = (ManageableAsset) items.get(0).getData();
        View old = list.findViewWithTag(asset.getId());
        LinearLayout section = new LinearLayout(this);
        section.setOrientation(LinearLayout.VERTICAL);
        section.setTag(asset.getId());
        TextView header = new TextView(this);
        header.setText(asset.getLabel() != null ? asset.getLabel() : asset.getName());
        section.addView(header);
        for (ListItem item : items.subList(1, items.size())) {
            section.addView(new SharedServiceListItemView(this, (RelatedPartyItem) item, mPresenter));
        }
        // Adding at the old section's index pushes it down one before it is removed, so the new
        // section takes its place: old at 2, new added at 2, old moves to 3 and goes. With no old
        // section the new one is appended.
        list.addView(section, old == null ? list.getChildCount() : list.indexOfChild(old));
        list.removeView(old);
        findViewById(R.id.shared_services_none).setVisibility(View.GONE);
    }

    @Override
    public void showNoRelatedParties() {
        ((LinearLayout) findViewById(R.id.shared_services_list)).removeAllViews();
        findViewById(R.id.shared_services_none).setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
        // These two toggle the loading indicator, not a message about an empty list.
        findViewById(R.id.shared_services_loading).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyState() {
        findViewById(R.id.shared_services_loading).setVisibility(View.GONE);
    }
}
