/*
 * Hosts the notifications inbox. initPresenter injects the builder and Gson and attaches the
 * activity to the builder. setView wires the help icon and the subtitle to listener classes, and
 * wires tab selection to showPage. The presenter reads the search query, the filter and the
 * launcher shortcut from the intent through the getters. Its showFragments call replaces every
 * page in the pages container and rebuilds the tabs from the titles. Pages and tabs are matched by
 * index, so the two lists must have the same order. After that, a single page is visible at a
 * time.
 */
package com.meldalio.oneapp.notification.components.notificationslanding;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.menuinterface.entity.ShortcutMenuItem;
import com.meldalio.oneapp.notificationinterface.INotificationBuilder;
import com.meldalio.oneapp.notificationinterface.data.NotificationFilter;

import java.util.List;

import javax.inject.Inject;

import app.resources.ComponentContainer;
import app.resources.LandingActivityClickListener;
import app.resources.NotificationComponent;
import app.resources.NotificationIntentFactory;
import app.resources.NotificationsLandingClickListener;
import app.resources.NotificationsLandingContract;
import app.resources.R;

/**
 * The notifications inbox: the pages its presenter builds (one list of the user's notifications),
 * a subtitle that switches between this inbox and the other one, and the help icon.
 */
public class NotificationsLandingActivity extends BaseActivity<NotificationsLandingContract.LandingPresenter>
        implements NotificationsLandingContract.LandingView {
    /**
     * Intent extra with the search text; getSearchQuery returns null when it is absent.
     */
    public static final String EXTRA_QUERY = "NotificationsLanding.Query";
    /**
     * Intent extra with a ShortcutMenuItem encoded as JSON, which getShortcutItem decodes with the
     * injected Gson.
     */
    public static final String EXTRA_SHORTCUT = "NotificationsLanding.Shortcut";

    @Inject
    public INotificationBuilder mNotificationBuilder;
    @Inject
    public Gson mGson;

    private TabLayout mTabs;
    /**
     * The pages from the last showFragments call, indexed by tab position; showPage relies on this
     * list being set.
     */
    private List<Fragment> mPages;

    @Override
    protected void initPresenter() {
        ((NotificationComponent) ComponentContainer.get()).inject(this);
        ((NotificationIntentFactory) mNotificationBuilder).attachView(this);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.notifications_landing);
        findViewById(R.id.notifications_help).setOnClickListener(new LandingActivityClickListener(this));
        findViewById(R.id.notifications_subtitle).setOnClickListener(new NotificationsLandingClickListener(this));
        mTabs = findViewById(R.id.notifications_tabs);
        // Only selection matters, because showing one page already hides the rest; unselect and
        // reselect need no work.
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /** The header's help icon opens the inbox's contextual help. */
    public static void onHeaderClicked(NotificationsLandingActivity activity) {
        activity.mPresenter.onHelpClicked();
    }

    /** The subtitle switches between the notifications and the other inbox. */
    public static void openNotifications(NotificationsLandingActivity activity) {
        activity.mPresenter.onToggleClicked();
    }

    @Override
    public void showEmptyState() {
        findViewById(R.id.notifications_empty).setVisibility(View.VISIBLE);
    }

    @Override
    public String getSearchQuery() {
        return getIntent().getStringExtra(EXTRA_QUERY);
    }

    @Override
    public NotificationFilter getFilter() {
        // The cast assumes the extra was stored as a NotificationFilter; the result is null when
        // the extra is absent.
        return (NotificationFilter) getIntent().getSerializableExtra(NotificationIntentFactory.EXTRA_FILTER);
    }

    @Override
    public void showHelpIcon() {
        findViewById(R.id.notifications_help).setVisibility(View.VISIBLE);
    }

    @Override
    public void showFragments(List<Fragment> fragments, List<CharSequence> titles) {
        // The empty view is visible exactly when the presenter supplies no pages.
        findViewById(R.id.notifications_empty).setVisibility(fragments.isEmpty() ? View.VISIBLE : View.GONE);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Only fragments sitting in the pages container are removed, so repeated calls do not
        // stack old pages under new ones and other fragments are left alone.
        for (Fragment shown : manager.getFragments()) {
            if (shown.getId() == R.id.notifications_pages) {
                transaction.remove(shown);
            }
        }
        for (Fragment fragment : fragments) {
            transaction.add(R.id.notifications_pages, fragment);
        }
        // commitNow attaches the new pages synchronously, so the show and hide done by showPage
        // below act on fragments that are already added.
        transaction.commitNow();
        mPages = fragments;
        // Tabs are added with setSelected false, so rebuilding them does not fire onTabSelected;
        // page 0 is shown explicitly below instead.
        mTabs.removeAllTabs();
        for (CharSequence title : titles) {
            mTabs.addTab(mTabs.newTab().setText(title), false);
        }
        // With one title or none the tab strip is hidden; for example, a single notifications list
        // shows no tabs.
        mTabs.setVisibility(titles.size() > 1 ? View.VISIBLE : View.GONE);
        // On an empty page list the loop in showPage runs zero times and commits an empty
        // transaction.
        showPage(0);
    }

    /**
     * Exactly the page at the position is shown and every other page is hidden; a position outside
     * the list hides them all.
     */
    private void showPage(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mPages.size(); i++) {
            if (i == position) {
                transaction.show(mPages.get(i));
            } else {
                transaction.hide(mPages.get(i));
            }
        }
        transaction.commitNow();
    }

    /** The app shortcut the inbox was opened from, as JSON in the intent; null otherwise. */
    @Override
    public ShortcutMenuItem getShortcutItem() {
        String shortcut = getIntent().getStringExtra(EXTRA_SHORTCUT);
        // Gson throws JsonSyntaxException if the extra holds malformed JSON.
        return shortcut == null ? null : mGson.fromJson(shortcut, ShortcutMenuItem.class);
    }

    @Override
    public void setSubtitle(CharSequence message) {
        ((TextView) findViewById(R.id.notifications_subtitle)).setText(message);
    }
}
