/*
 * Hosts the add-on categories, and whatever the presenters open over them, in one container.
 * setView adds CategoryAddonFragment once under a tag, so after recreation the restored fragment
 * is kept rather than a second one being added. Each bottom-sheet request of FragmentCallback
 * becomes a plain replace recorded on the back stack, so dismissing a sheet pops it and Back
 * returns to the categories.
 */
package com.meldalio.oneapp.service.components.addon.serviceaddon;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.components.PlainScreenPresenter;
import com.meldalio.oneapp.service.components.addon.categoryaddon.CategoryAddonFragment;

import app.R;
import app.resources.BaseMvpFragment;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.FragmentCallback;

/**
 * The add-ons of a service (extras {@link #EXTRA_SERVICE_ID}, {@link #EXTRA_SERVICE_NAME}): the
 * categories of {@link CategoryAddonFragment}, over which an add-on's sheet opens.
 */
public class ServiceAddonActivity extends BaseActivity<PlainScreenPresenter> implements FragmentCallback {
    public static final String EXTRA_SERVICE_ID = "serviceId";
    public static final String EXTRA_SERVICE_NAME = "serviceName";
    /**
     * Tag used to find the categories fragment the fragment manager restored.
     */
    private static final String CATEGORIES_TAG = "CategoryAddons";

    @Override
    protected void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).render(this);
        setPresenter(new PlainScreenPresenter(this));
    }

    @Override
    protected void setView() {
        setContentView(R.layout.service_addons);
        setTitle(R.string.service_addons_title);
        FragmentManager manager = getSupportFragmentManager();
        // On a rotation the manager has already restored the categories under this tag, so no new
        // instance replaces it.
        if (manager.findFragmentByTag(CATEGORIES_TAG) == null) {
            // Missing extras are passed on as null id and name.
            manager.beginTransaction()
                    .replace(R.id.service_addons_container, CategoryAddonFragment.newInstance(
                            getIntent().getStringExtra(EXTRA_SERVICE_ID), getIntent().getStringExtra(EXTRA_SERVICE_NAME)),
                            CATEGORIES_TAG)
                    .commit();
        }
    }

    @Override
    public void openFragment(Fragment fragment, boolean addToBackStack) {
        // replace removes the categories' view while a sheet is shown; popping the back stack
        // brings it back.
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.service_addons_container, fragment);
        if (addToBackStack) {
            // An unnamed entry, so popBackStack removes the most recent sheet.
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public void dismissTopFragment() {
        // Pops the top back stack entry asynchronously; with an empty back stack, nothing is
        // popped.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void dismissBottomSheet() {
        // A "sheet" here is an ordinary back-stacked fragment, so dismissing it is a pop.
        dismissTopFragment();
    }

    @Override
    public void openFullBottomSheetFragment(BaseMvpFragment<?> fragment) {
        // Full and regular sheets look the same here: both are back-stacked replacements.
        openFragment(fragment, true);
    }

    @Override
    public void openBottomSheetFragment(BaseMvpFragment<?> fragment) {
        openFragment(fragment, true);
    }

    @Override
    public void openBottomSheetFragment(Fragment fragment) {
        openFragment(fragment, true);
    }

    @Override
    public void openNonCancelableBottomSheetFragment(Fragment fragment) {
        // Back still pops this fragment, because it is added to the back stack like the others.
        openFragment(fragment, true);
    }

    @Override
    public void openBottomSheetFragment(Fragment fragment, Integer style) {
        // The style argument is ignored.
        openFragment(fragment, true);
    }
}
