package com.meldalio.oneapp.homeinterface.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.AppTabLayout;
import com.meldalio.oneapp.dashboard.dashboard.appupdate.AppUpdateInfoDialogFragment;
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.menuinterface.cms.MenuSettings;
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;
import com.meldalio.oneapp.menuinterface.entity.ShortcutMenuItem;
import com.meldalio.telekomme.R;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import app.resources.ComponentContainer;
import app.resources.HomeBuilder;
import app.resources.HomeFragment;
import app.resources.HomeInjector;
import app.resources.HomeTabPresenter;
import app.resources.HomeTabView;
import app.resources.MvpPresenter;
import app.resources.TabRefreshTask;
import app.resources.TabbedHomeFragmentTask;

/**
 * The signed-in home: one tab for each destination of the CMS menu, the menu's shortcuts, and the
 * entries to the profile, the settings, the home gateway and the notifications, and what is new
 * after an update. The shown tab follows the menu events; the home's intent names the first one, as
 * an extra or as the host of its link.
 */
public class TabbedHomeFragment extends BaseFragment<MvpPresenter> implements HomeTabPresenter<MvpPresenter> {
    @Inject
    public HomeBuilder mHomeBuilder;
    @Inject
    public IMenuEventEmitter mMenuEventEmitter;

    private static final String APP_UPDATE_INFO = "appUpdateInfo";

    private AppTabLayout mTabs;
    private List<MenuSettings.Item> mItems = Collections.emptyList();
    private AppMenuItem.MenuItem mShown;
    private boolean mResumed;

    /**
     * Called once a tab's view is ready.
     */
    public interface TabCallback {
        void onTabReady(HomeTabView tab);

        static void onTabReady(TabCallback callback, HomeTabView tab) {
            callback.onTabReady(tab);
        }
    }

    /**
     * Has each tab reload its data.
     */
    public static void refreshTabs(TabbedHomeFragment fragment) {
        for (Fragment tab : fragment.getChildFragmentManager().getFragments()) {
            if (tab instanceof HomeFragment) {
                ((HomeFragment<?>) tab).reloadData();
            }
        }
    }

    @Override
    protected void initPresenter() {
        ((HomeInjector) ComponentContainer.get()).injectFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_tabs, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.home_profile).setOnClickListener(v -> startActivity(mHomeBuilder.createProfileIntent(getContext())));
        view.findViewById(R.id.home_settings).setOnClickListener(v -> startActivity(mHomeBuilder.createSettingsIntent(getContext())));
        view.findViewById(R.id.home_home_gateway).setOnClickListener(v -> startActivity(mHomeBuilder.createIntent(getContext(), false)));
        view.findViewById(R.id.home_notifications).setOnClickListener(v -> startActivity(mHomeBuilder.createNotificationsIntent(getContext())));
        ViewGroup shortcuts = view.findViewById(R.id.home_shortcuts);
        for (ShortcutMenuItem shortcut : mHomeBuilder.getShortcuts()) {
            MenuSettings.Item item = find(shortcut.getMenuItem());
            if (item != null) {
                AppButton button = new AppButton(getContext());
                button.setText(item.getTitle());
                button.setOnClickListener(v -> startActivity(mHomeBuilder.createIntentFor(shortcut)));
                shortcuts.addView(button);
            }
        }
        mTabs = view.findViewById(R.id.home_tabs);
        mItems = mHomeBuilder.getMenuItems();
        for (MenuSettings.Item item : mItems) {
            mTabs.addTab(mTabs.newTab().setText(item.getTitle()).setTag(item), false);
        }
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mMenuEventEmitter.changeMenuItem(new AppMenuItem(((MenuSettings.Item) tab.getTag()).getMenuItem()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        AppMenuItem.MenuItem first = intentTab(requireActivity().getIntent());
        if (first != null) {
            mMenuEventEmitter.changeMenuItem(new AppMenuItem(first));
        }
        mCompositeDisposable.add(mMenuEventEmitter.getMenuItemStream().subscribe(item -> showTab(item.getMenuItem())));
        if (first == null && !mItems.isEmpty() && mTabs.getSelectedTabPosition() < 0) {
            mMenuEventEmitter.changeMenuItem(new AppMenuItem(mItems.get(0).getMenuItem()));
        }
        // What is new in an updated version, which the start loaded, shows until its button is clicked.
        if (mHomeBuilder.sessionVariables.getAppUpdateInfo() != null && getParentFragmentManager().findFragmentByTag(APP_UPDATE_INFO) == null) {
            new AppUpdateInfoDialogFragment().show(getParentFragmentManager(), APP_UPDATE_INFO);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back on the home, the tabs show what changed meanwhile.
        if (mResumed) {
            getView().post(new TabRefreshTask(this));
        }
        mResumed = true;
    }

    /**
     * The tab the home's intent names: HomeBuilder's extra, else the host of a link such as
     * telekom://billing.
     */
    private static AppMenuItem.MenuItem intentTab(Intent intent) {
        String tab = intent.getStringExtra(HomeBuilder.EXTRA_TAB);
        if (tab != null) {
            return AppMenuItem.MenuItem.valueOf(tab);
        }
        Uri link = intent.getData();
        return link == null ? null : AppMenuItem.MenuItem.fromId(link.getHost());
    }

    private MenuSettings.Item find(AppMenuItem.MenuItem menuItem) {
        for (MenuSettings.Item item : mItems.isEmpty() ? mHomeBuilder.getMenuItems() : mItems) {
            if (item.getMenuItem() == menuItem) {
                return item;
            }
        }
        return null;
    }

    /**
     * Shows the tab of a menu item that the menu has, creating it the first time.
     */
    private void showTab(AppMenuItem.MenuItem menuItem) {
        MenuSettings.Item item = find(menuItem);
        if (item == null || menuItem == mShown) {
            return;
        }
        if (menuItem == AppMenuItem.MenuItem.TOPUP) {
            // The top-up is a screen of its own: its tab opens it, and the home goes back to the tab it showed.
            startActivity(mHomeBuilder.createTopUpScreenIntent(getContext()));
            AppMenuItem.MenuItem back = mShown != null ? mShown : mItems.get(0).getMenuItem();
            mShown = null;
            mMenuEventEmitter.changeMenuItem(new AppMenuItem(back));
            return;
        }
        mShown = menuItem;
        TabLayout.Tab selected = mTabs.getTabAt(mItems.indexOf(item));
        if (!selected.isSelected()) {
            selected.select();
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment tab : getChildFragmentManager().getFragments()) {
            transaction.hide(tab);
        }
        Fragment tab = getChildFragmentManager().findFragmentByTag(menuItem.name());
        if (tab == null) {
            tab = mHomeBuilder.createTab(item);
            transaction.add(R.id.home_tab_content, tab, menuItem.name());
        } else {
            transaction.show(tab);
        }
        transaction.commitNow();
        if (tab instanceof HomeTabView) {
            bindTabs(Collections.singletonList((HomeTabView) tab));
        }
    }

    /**
     * Once each tab's view is ready, the home follows the scrolling of its list.
     */
    @Override
    public void bindTabs(List<HomeTabView> list) {
        for (HomeTabView tab : list) {
            tab.runWhenReady(new TabbedHomeFragmentTask(ready -> {
                if (ready instanceof HomeFragment) {
                    ((HomeFragment<?>) ready).attachRecyclerView(ready.getRecyclerView());
                }
            }, tab));
        }
    }
}
