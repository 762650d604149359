package com.meldalio.oneapp.setting.components.serviceandbillingaccountlisting.services;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.widgets.adapters.cardlist.ContactListItemView;

import app.resources.ComponentContainer;
import app.resources.ConsentIntentFactory;
import app.resources.ManageableAssetsContract;
import app.resources.R;
import app.resources.SettingsViewInjector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The services tab of the services and billing accounts listing: a row for each service of the
 * signed-in user's profile, each opening the service and renaming it in the listing's sheet.
 */
public class ManageableAssetsFragment extends BaseFragment<ManageableAssetsContract.ManageableAssetsPresenter>
        implements ManageableAssetsContract.ManageableAssetsView {

    private View progress;
    private LinearLayout container;

    @Override
    protected void initPresenter() {
        ((ConsentIntentFactory) ((SettingsViewInjector) ComponentContainer.get()).getSettingsNavigator())
                .attachManageableAssetsView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settings_manageable_assets, parent, false);
        progress = view.findViewById(R.id.manageable_assets_progress);
        container = view.findViewById(R.id.manageable_assets_container);
        return view;
    }

    /**
     * Ends the loading: true shows the list of services, false (no services, or the profile could
     * not be loaded) leaves it hidden. The rows of an earlier load (before a rename) go.
     */
    @Override
    public void endLoading(boolean showList) {
        progress.setVisibility(View.GONE);
        container.removeAllViews();
        container.setVisibility(showList ? View.VISIBLE : View.GONE);
    }

    @Override
    public void addRenameAction(ContactListItemView view, Function0<Unit> onClick) {
        Button rename = new Button(getContext());
        rename.setText(R.string.settings_rename_service_title);
        rename.setOnClickListener(v -> onClick.invoke());
        view.addView(rename, 1);
    }

    @Override
    public void addItemView(ContactListItemView view, boolean showDivider) {
        view.setDividerVisible(showDivider);
        container.addView(view);
    }
}
