/*
 * Shows one benefit, passed in through the launching Intent, as a single tile in a vertical list.
 * The screen title comes from the "title" extra. The tile combines the "benefitTitle" extra with
 * the serialized item's description and image URL. It uses the same layout as the landing screen.
 */
package com.meldalio.oneapp.service.components.benefits.component.benefitsdetails;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.serviceinterface.data.IBenefitItem;

import java.util.Collections;

import app.R;
import app.resources.BasePresenter;
import app.resources.BenefitItemAdapter;
import app.resources.BenefitTileTriple;
import app.resources.BenefitsServiceBuilder;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.ItemListAdapter;
import app.resources.MvpPresenter;

/**
 * The details of a benefit: its image, title and description, under the title of the screen it
 * was chosen on. The benefit and both titles come from the launching Intent's extras.
 */
public class BenefitsDetailsActivity extends BaseActivity<MvpPresenter> {

    public BenefitsServiceBuilder mServiceBuilder;

    @Override
    public void setView() {
        setContentView(R.layout.activity_benefits);
    }

    @Override
    public void initPresenter() {
        ((ServiceScreenVisitor) ComponentContainer.get()).render(this);
        // An empty anonymous subclass: the screen has no presenter logic of its own, but
        // BaseActivity is typed on MvpPresenter, so one is still set.
        setPresenter(new BasePresenter<BenefitsDetailsActivity, Object, Object>(this) {
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        // The cast expects the extra to hold an IBenefitItem. With no such extra the item is null,
        // and the item.getDescription() call below throws.
        IBenefitItem item = (IBenefitItem) getIntent().getSerializableExtra("benefitItem");
        // The second argument is null here, where the landing screen passes
        // presenter::onBenefitClicked.
        ItemListAdapter adapter = new ItemListAdapter(new BenefitItemAdapter(this, null));
        // The list always holds exactly one tile. false is passed as setItems' second argument,
        // where the landing screen passes true.
        adapter.setItems(Collections.singletonList(new BenefitTileTriple(getIntent().getStringExtra("benefitTitle"),
                item.getDescription(), item.imageUrl(this))), false);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }
}
