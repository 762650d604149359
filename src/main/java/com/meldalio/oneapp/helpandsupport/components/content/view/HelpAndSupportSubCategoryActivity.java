package com.meldalio.oneapp.helpandsupport.components.content.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.R;
import app.resources.HelpAndSupportContracts;

/**
 * A help category's own screen: the help screen in sub-category mode, given the extras this
 * screen was opened with (the node id, or the nodes and the title).
 */
public class HelpAndSupportSubCategoryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_sub_category);
        if (savedInstanceState == null) {
            Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            args.putString(HelpAndSupportLandingFragment.ARG_LIST_MODE, HelpAndSupportContracts.ListMode.SUBCATEGORY.name());
            HelpAndSupportLandingFragment fragment = new HelpAndSupportLandingFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.help_sub_category_content, fragment).commitNow();
        }
    }
}
