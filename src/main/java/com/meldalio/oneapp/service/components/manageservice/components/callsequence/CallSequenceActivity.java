/*
 * Hosts the call sequence list of one service as a single fragment, built from the intent's
 * service id. The container's open(this) call runs before the plain presenter is made.
 */
package com.meldalio.oneapp.service.components.manageservice.components.callsequence;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.components.PlainScreenPresenter;

import app.R;
import app.resources.AppComponentFactory;
import app.resources.ComponentContainer;

/**
 * The call sequences of a service (extra {@link #EXTRA_SERVICE_ID}): {@link CallSequenceFragment}.
 */
public class CallSequenceActivity extends BaseActivity<PlainScreenPresenter> {
    public static final String EXTRA_SERVICE_ID = "serviceId";
    private static final String SEQUENCES_TAG = "CallSequence";

    @Override
    protected void initPresenter() {
        ((AppComponentFactory) ComponentContainer.get()).open(this);
        setPresenter(new PlainScreenPresenter(this));
    }

    @Override
    protected void setView() {
        setContentView(R.layout.call_sequence_host);
        // On recreation the fragment manager restores the tagged fragment, so the fragment is
        // added only the first time.
        if (getSupportFragmentManager().findFragmentByTag(SEQUENCES_TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.call_sequence_container, CallSequenceFragment.newInstance(getIntent().getStringExtra(EXTRA_SERVICE_ID)), SEQUENCES_TAG)
                    .commit();
        }
    }
}
