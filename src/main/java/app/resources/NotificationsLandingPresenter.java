/*
 * Drives the landing screen. On create it shows the empty state, shows and tracks the help icon
 * when INBOX help exists, loads the list fragments through the router and reports shortcut use.
 * onToggleClicked swaps between those fragments and one placeholder fragment, and isShowingAll
 * records which set is on screen. canPullToRefresh reads the stored fragments list by page
 * position.
 */
package app.resources;

import android.os.Build;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.core.components.notimplemented.NotImplementedFragment;
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType;
import com.meldalio.oneapp.core.data.entity.ContextualHelpResponse;
import com.meldalio.oneapp.menuinterface.entity.ShortcutMenuItem;
import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;

import java.util.ArrayList;
import java.util.List;

public final class NotificationsLandingPresenter
      extends BasePresenter<NotificationsLandingContract.LandingView, NotificationsLandingContract.LandingRouter, NotificationsLandingContract.LandingInteractor>
      implements NotificationsLandingContract.LandingPresenter {

  protected LanguageService resourceProvider;

  protected ShortcutReporter shortcutReporter;

  protected ContextualHelpProvider contextualHelpProvider;

  protected ContextualHelpTracker helpNavigator;

  /**
   * Set only by loadFragments and kept while the placeholder is on screen, so it still holds the
   * last list fragments.
   */
  List<LandingFragment> fragments;

  /**
   * Starts true because onCreate loads the router's fragments.
   */
  protected boolean isShowingAll = true;

  public NotificationsLandingPresenter(NotificationsLandingContract.LandingView view, NotificationsLandingContract.LandingInteractor interactor,
        NotificationsLandingContract.LandingRouter router, LanguageService resourceProvider,
        ShortcutReporter shortcutReporter, ContextualHelpProvider contextualHelpProvider, ContextualHelpTracker tracker) {
    super(view, router, interactor);
    this.resourceProvider = resourceProvider;
    this.shortcutReporter = shortcutReporter;
    this.contextualHelpProvider = contextualHelpProvider;
    this.helpNavigator = tracker;
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    mView.showEmptyState();
    // A null help response, or one with no INBOX item, leaves the icon hidden and tracks nothing.
    if (contextualHelpProvider.getContextualHelp() != null && contextualHelpProvider.getContextualHelp().getContextualHelpItem(ContextualHelpItemType.INBOX) != null) {
      mView.showHelpIcon();
      helpNavigator.trackHelpShown(ContextualHelpItemType.INBOX, null, null);
    }
    loadFragments();
    // Shortcut use is reported only on API level 25 (N_MR1) or later, and only when the view has a
    // shortcut item with a non-null menu item.
    boolean isNougat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;
    if (isNougat) {
      ShortcutMenuItem shortcutItem = mView.getShortcutItem();
      if (shortcutItem != null && shortcutItem.getMenuItem() != null) {
        shortcutReporter.shortcutManager.reportShortcutUsed(shortcutItem.getMenuItem().getId());
      }
    }
  }

  @Override
  public final void onToggleClicked() {
    // For example, starting from true, the first tap shows the placeholder with no titles and the
    // other-inbox subtitle, then sets the flag to false. The second tap rebuilds the fragments
    // from the router and restores the default subtitle.
    if (isShowingAll) {
      List<Fragment> fragments = new ArrayList<>();
      fragments.add(new NotImplementedFragment());
      mView.showFragments(fragments, new ArrayList<>());
      mView.setSubtitle(resourceProvider.getText(NotificationTexts.Ids.otherInboxSubtitle, new Object[0]));
    } else {
      loadFragments();
      mView.setSubtitle(resourceProvider.getText(NotificationTexts.Ids.defaultInboxSubtitle, new Object[0]));
    }
    isShowingAll = !isShowingAll;
  }

  @Override
  public final boolean canPullToRefresh(int position) {
    // The placeholder view is not a list fragment, so it never allows pull-to-refresh.
    if (!isShowingAll) {
      return false;
    }
    // position must be a valid index into the router's list, and with the single fragment
    // LandingRouterImpl builds, only 0 is valid.
    Fragment fragment = fragments.get(position);

    return fragment instanceof NotificationsListFragment
          && ((NotificationsListFragment) fragment).mPresenter != null
          && ((NotificationsListFragment) fragment).mPresenter.canRefresh();
  }

  /**
   * Rebuilds from the view's current query and filter on each call and replaces the stored list.
   * Each fragment supplies its title through the language service, in the same order.
   */
  private void loadFragments() {
    fragments = mRouter.createFragments(
          mView.getSearchQuery(), mView.getFilter());

    List<Fragment> fragments = new ArrayList<>();
    List<CharSequence> titles = new ArrayList<>();
    for (LandingFragment fragment : this.fragments) {
      titles.add(fragment.getTitle(resourceProvider));
      fragments.add(fragment);
    }
    mView.showFragments(fragments, titles);
  }

  @Override
  public final void onHelpClicked() {
    ContextualHelpResponse contextualHelpResponse = contextualHelpProvider.getContextualHelp();
    if (contextualHelpResponse != null && contextualHelpResponse.getContextualHelpItem(ContextualHelpItemType.INBOX) != null) {
      mRouter.openContextualHelp(contextualHelpResponse.getContextualHelpItem(ContextualHelpItemType.INBOX), ContextualHelpItemType.INBOX);
    }
  }
}
