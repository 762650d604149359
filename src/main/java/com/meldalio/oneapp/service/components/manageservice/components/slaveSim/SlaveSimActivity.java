/*
 * Hosts the SIM card screens in one container. setView places SlaveSimFragment there once, and
 * openFragment replaces whatever is shown, optionally adding the change to the back stack. Both
 * bottom-sheet requests open as full replacements on the back stack, and dismissTopFragment pops
 * the top entry.
 */
package com.meldalio.oneapp.service.components.manageservice.components.slaveSim;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.components.PlainScreenPresenter;

import app.R;
import app.resources.AppComponentFactory;
import app.resources.BaseMvpFragment;
import app.resources.ComponentContainer;

/**
 * The SIM cards of a multi-SIM service (extra {@link #EXTRA_SLAVE_SIM_ID}): {@link SlaveSimFragment},
 * over which a card's details and the edit of its name or label open.
 */
public class SlaveSimActivity extends BaseActivity<PlainScreenPresenter> {
    public static final String EXTRA_SLAVE_SIM_ID = "slaveSimId";
    private static final String LIST_TAG = "SlaveSim";

    @Override
    protected void initPresenter() {
        ((AppComponentFactory) ComponentContainer.get()).open(this);
        setPresenter(new PlainScreenPresenter(this));
    }

    @Override
    protected void setView() {
        setContentView(R.layout.slave_sim_host);
        // After recreation the fragment manager restores the tagged list fragment, so adding it
        // only when absent keeps a single copy.
        if (getSupportFragmentManager().findFragmentByTag(LIST_TAG) == null) {
            // A missing extra reaches the fragment as null.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.slave_sim_container, SlaveSimFragment.newInstance(getIntent().getStringExtra(EXTRA_SLAVE_SIM_ID)), LIST_TAG)
                    .commit();
        }
    }

    @Override
    public void openFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(R.id.slave_sim_container, fragment);
        if (addToBackStack) {
            // Without the back stack entry, Back and dismissTopFragment could not return to the
            // replaced screen.
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public void dismissTopFragment() {
        // popBackStack runs asynchronously and does nothing on an empty back stack.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void openFullBottomSheetFragment(BaseMvpFragment<?> fragment) {
        openFragment(fragment, true);
    }

    @Override
    public void openBottomSheetFragment(BaseMvpFragment<?> fragment) {
        openFragment(fragment, true);
    }
}
