/*
 * Hosts the automatic login in one container. setView adds HeaderEnrichmentFragment only while the
 * container is empty. openFragment replaces whatever is shown, optionally recording the change on
 * the back stack. dismissTopFragment pops that stack, or closes the screen when it is empty.
 */
package com.meldalio.oneapp.auth.components.headerenrinchmenthost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meldalio.oneapp.auth.components.headerenrichment.HeaderEnrichmentFragment;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.components.PlainScreenPresenter;

import javax.inject.Inject;

import app.resources.AuthBuilder;
import app.resources.AuthComponentInjector;
import app.resources.ComponentContainer;
import app.resources.R;

/**
 * Runs the automatic login on a screen of its own: it shows HeaderEnrichmentFragment, and the
 * screens the login continues with replace it in the same container.
 */
public class HeaderEnrinchmentHostActivity extends BaseActivity<PlainScreenPresenter> {
    /**
     * Tag given to the first fragment so findFragmentByTag can find it later.
     */
    static final String FRAGMENT_TAG = "HeaderEnrichment";

    @Inject
    public AuthBuilder mAuthBuilder;

    @Override
    protected void initPresenter() {
        ((AuthComponentInjector) ComponentContainer.get()).inject(this);
        // The plain presenter is created here directly, not through mAuthBuilder.
        setPresenter(new PlainScreenPresenter(this));
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_header_enrichment_host);
        FragmentManager manager = getSupportFragmentManager();
        // After recreation the FragmentManager restores the shown fragment itself; adding another
        // would replace it with a fresh one.
        if (manager.findFragmentById(R.id.header_enrichment_container) == null) {
            manager.beginTransaction()
                    .replace(R.id.header_enrichment_container, new HeaderEnrichmentFragment(), FRAGMENT_TAG)
                    .commit();
        }
    }

    @Override
    public void openFragment(Fragment fragment, boolean addToBackStack) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.header_enrichment_container, fragment);
        if (addToBackStack) {
            // With a null name the entries can only be popped in order, not by name.
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public void dismissTopFragment() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            // popBackStack is asynchronous, so the top fragment leaves on a later pass of the main
            // thread.
            manager.popBackStack();
        } else {
            finish();
        }
    }
}
