/*
 * Routes the landing screen. It builds the one notifications list fragment for the current query
 * and filter, and opens the contextual help bottom sheet through the fragment callback held by
 * BaseRouter.
 */
package app.resources;

import android.content.Context;

import com.meldalio.oneapp.core.data.entity.ContextualHelpItem;
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType;
import com.meldalio.oneapp.notification.components.notificationslist.NotificationsListFragment;
import com.meldalio.oneapp.notificationinterface.data.NotificationFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LandingRouterImpl extends BaseRouter implements NotificationsLandingContract.LandingRouter {

  protected NotificationIntentFactory fragmentFactory;

  protected ContextualHelpFactory bottomSheetFactory;

  //region Constructor

  public LandingRouterImpl(Context context, NotificationIntentFactory fragmentFactory, ContextualHelpFactory bottomSheetFactory) {
    super(context);
    this.fragmentFactory = fragmentFactory;
    this.bottomSheetFactory = bottomSheetFactory;
  }

  //endregion

  @Override public final List<LandingFragment> createFragments(String query, NotificationFilter filter) {
    NotificationsListFragment fragment;
    // A null filter gives the plain list fragment, and any other filter goes into the fragment's
    // bundle. Both results are cast, so the factory must return a NotificationsListFragment.
    if (filter == null) {
      fragment = (NotificationsListFragment) fragmentFactory.provideNotificationListFragment();
    } else {
      fragment =
            (NotificationsListFragment) fragmentFactory
                  .provideNotificationListFragmentWithBundle(filter);
    }
    // The query is set on the field after creation, in both branches.
    fragment.searchQuery = query;

    // Copying into an ArrayList gives a list that can be changed, since singletonList cannot be.
    // It always holds exactly one fragment.
    return new ArrayList<>(Collections.singletonList(fragment));
  }

  @Override
  public final void openContextualHelp(ContextualHelpItem contextualHelpItem, ContextualHelpItemType contextualHelpItemType) {
    mFragmentCallback.openBottomSheetFragment(ContextualHelpFactory.createBottomSheet(contextualHelpItem, contextualHelpItemType, null, null));
  }
}
