/*
 * Hosts TopupHistoryFragment in one container, passing it the service id from the intent. The
 * fragment is added once under a tag, so after recreation the restored instance stays. A
 * PlainScreenPresenter is installed after the visitor's open call.
 */
package com.meldalio.oneapp.service.components.balancedetails;

import androidx.fragment.app.FragmentManager;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.components.PlainScreenPresenter;
import com.meldalio.oneapp.service.components.balancedetails.topUpHistory.TopupHistoryFragment;

import app.R;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;

/**
 * The balance details of a prepaid service (extra {@link #EXTRA_SERVICE_ID}): its top-up history.
 */
public class BalanceDetailsActivity extends BaseActivity<PlainScreenPresenter> {
    public static final String EXTRA_SERVICE_ID = "serviceId";
    /**
     * Tag used to find the history fragment the fragment manager restored.
     */
    private static final String HISTORY_TAG = "TopupHistory";

    @Override
    protected void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).open(this);
        setPresenter(new PlainScreenPresenter(this));
    }

    @Override
    protected void setView() {
        setContentView(R.layout.balance_details);
        setTitle(R.string.topup_history_title);
        FragmentManager manager = getSupportFragmentManager();
        // Skipped when the fragment manager has restored the history under its tag, as after a
        // rotation.
        if (manager.findFragmentByTag(HISTORY_TAG) == null) {
            manager.beginTransaction()
                    .replace(R.id.balance_details_container,
                            TopupHistoryFragment.newInstance(getIntent().getStringExtra(EXTRA_SERVICE_ID)), HISTORY_TAG)
                    .commit();
        }
    }
}
