/*
 * Hosts the prepaid balance transfer form as a single fragment and passes permission answers on to
 * a shared helper. initPresenter calls the component container's open(this) before building a
 * plain presenter. setView then inflates the host layout and adds the fragment, built from the
 * intent's service id and credit flag, only when no fragment with the transfer tag exists yet.
 */
package com.meldalio.oneapp.service.components.manageservice.components.balancetransfer;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.components.PlainScreenPresenter;

import app.R;
import app.resources.AppComponentFactory;
import app.resources.ComponentContainer;
import app.resources.PermissionHelper;

/**
 * The prepaid balance transfer of a service (extras {@link #EXTRA_SERVICE_ID},
 * {@link #EXTRA_CREDIT_MODE}): {@link PrepaidBalanceTransferFragment}. The answers to the
 * permissions it asks for go to the permission helper.
 */
public class PrepaidBalanceTransferActivity extends BaseActivity<PlainScreenPresenter> {
    public static final String EXTRA_SERVICE_ID = "serviceId";
    public static final String EXTRA_CREDIT_MODE = "creditMode";
    private static final String TRANSFER_TAG = "PrepaidBalanceTransfer";

    /**
     * Never assigned in this class, yet onRequestPermissionsResult calls it directly, so it must
     * be set before any permission answer arrives.
     */
    public PermissionHelper mPermissionHelper;

    @Override
    protected void initPresenter() {
        ((AppComponentFactory) ComponentContainer.get()).open(this);
        setPresenter(new PlainScreenPresenter(this));
    }

    @Override
    protected void setView() {
        setContentView(R.layout.prepaid_balance_transfer_host);
        // After the activity is recreated, the fragment manager restores the tagged fragment
        // itself, so this check keeps a second copy from replacing it and losing what was typed. A
        // missing credit flag defaults to false, which shows the balance type choice.
        if (getSupportFragmentManager().findFragmentByTag(TRANSFER_TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.balance_transfer_container, PrepaidBalanceTransferFragment.newInstance(
                            getIntent().getStringExtra(EXTRA_SERVICE_ID), getIntent().getBooleanExtra(EXTRA_CREDIT_MODE, false)), TRANSFER_TAG)
                    .commit();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
