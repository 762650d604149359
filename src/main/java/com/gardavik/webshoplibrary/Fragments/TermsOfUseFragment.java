/*
 * Adds the terms-of-use layout to the container that BaseFragment provides, and sets the shared
 * toolbar to show only the back button and the terms title. Each override calls super first, so
 * the base set-up runs before these changes.
 */
package com.gardavik.webshoplibrary.Fragments;

import android.view.View;

import com.gardavik.webshoplibrary.R;

/** The webshop's terms of use, which the buyer accepts at the checkout. */
public class TermsOfUseFragment extends BaseFragment {

    public static TermsOfUseFragment newInstance() {
        return new TermsOfUseFragment();
    }

    @Override
    public void setupFragmentView() {
        super.setupFragmentView();
        // Passing false returns the inflated view with the container's layout params, so addView
        // attaches it exactly once.
        fragmentContainer.addView(getLayoutInflater().inflate(R.layout.webshop_terms_of_use, fragmentContainer, false));
    }

    @Override
    public void setupToolbarView() {
        super.setupToolbarView();
        ivBackButton.setVisibility(View.VISIBLE);
        ivXButton.setVisibility(View.GONE);
        ivMenuButton.setVisibility(View.GONE);
        tvScreenTitle.setText(R.string.webshop_terms_title);
    }
}
