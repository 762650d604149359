/*
 * Lists a campaign's benefits through a BenefitLandingPresenter built from the "campaignId",
 * "subscriptionId" and "customerId" extras. The activity does not implement the view interface
 * itself; it hands the presenter mScreenView, which forwards titles, loading state, items and
 * finish to the activity. initPresenter creates both the presenter and mAdapter, and tile clicks
 * reach presenter.onBenefitClicked through that adapter. mAdapter must already exist when onCreate
 * attaches it to the list after super.onCreate returns.
 */
package com.meldalio.oneapp.service.components.benefits.component.benefitslanding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.core.base.BaseActivity;

import java.util.List;

import app.R;
import app.resources.BaseItem;
import app.resources.BenefitContract;
import app.resources.BenefitItemAdapter;
import app.resources.BenefitLandingPresenter;
import app.resources.BenefitNavigationView;
import app.resources.BenefitsServiceBuilder;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.ItemListAdapter;
import app.resources.TransferDataIntents;

/**
 * The benefits of a campaign for the user's subscription: the campaign's header, its banners and
 * its tiles; a banner or tile opens the benefit's details. The campaign, subscription and customer
 * come from the launching Intent's extras.
 */
public class BenefitsLandingActivity extends BaseActivity<BenefitContract.BenefitPresenter> {

    /**
     * Must be non-null by the time initPresenter calls createBenefitsInteractor; nothing in this
     * class assigns it.
     */
    public BenefitsServiceBuilder mServiceBuilder;

    /**
     * Created in initPresenter. The view's setItems writes to it, so the presenter must not push
     * items before initPresenter has run.
     */
    private ItemListAdapter mAdapter;

    /**
     * The screen as its presenter sees it.
     */
    private final BenefitContract.BenefitScreenView mScreenView = new BenefitContract.BenefitScreenView() {
        @Override
        public void setPresenter(BenefitContract.BenefitPresenter presenter) {
            BenefitsLandingActivity.this.setPresenter(presenter);
        }

        @Override
        public Context getViewContext() {
            return BenefitsLandingActivity.this;
        }

        @Override
        public void setTitle(String title) {
            BenefitsLandingActivity.this.setTitle(title);
        }

        @Override
        public String setSubtitle() {
            // Always null: the screen has no subtitle.
            return null;
        }

        @Override
        public void setLoading(boolean loading) {
            // The progress bar and the list are shown as opposites: loading hides the list, and
            // finishing loading hides the bar.
            findViewById(R.id.progress_bar).setVisibility(loading ? View.VISIBLE : View.GONE);
            findViewById(R.id.list).setVisibility(loading ? View.GONE : View.VISIBLE);
        }

        // Left empty: spacing and description updates have no effect on this layout.
        @Override
        public void setSpacing(int spacing) {
        }

        @Override
        public void setItems(List<? extends BaseItem<?>> items) {
            // true is passed as setItems' second argument each time the presenter replaces the
            // list.
            mAdapter.setItems(items, true);
        }

        @Override
        public void setDescription(CharSequence description) {
        }

        @Override
        public void finish() {
            BenefitsLandingActivity.this.finish();
        }

        @Override
        public String getTitle() {
            // String.valueOf turns a null activity title into the text "null" instead of returning
            // null.
            return String.valueOf(BenefitsLandingActivity.this.getTitle());
        }
    };

    @Override
    public void setView() {
        setContentView(R.layout.activity_benefits);
    }

    @Override
    public void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).dispatch(this);
        // The extras are passed as read, so a missing one reaches the presenter as null.
        BenefitLandingPresenter presenter = new BenefitLandingPresenter(mScreenView,
                new BenefitNavigationView(this, new TransferDataIntents()), mServiceBuilder.createBenefitsInteractor(),
                getIntent().getStringExtra("campaignId"), getIntent().getStringExtra("subscriptionId"),
                getIntent().getStringExtra("customerId"));
        // The method reference binds the presenter just built, so tile clicks go to it.
        mAdapter = new ItemListAdapter(new BenefitItemAdapter(this, presenter::onBenefitClicked));
        // Goes through mScreenView, whose setPresenter calls the activity's own setPresenter.
        mScreenView.setPresenter(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
    }
}
