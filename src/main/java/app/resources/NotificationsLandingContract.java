/*
 * Groups the landing screen's router, view, interactor and presenter interfaces as nested types.
 * The presenter drives the view and asks the router for the fragments to show, and the interactor
 * declares no methods of its own.
 */
package app.resources;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.core.data.entity.ContextualHelpItem;
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType;
import com.meldalio.oneapp.menuinterface.entity.ShortcutMenuItem;
import com.meldalio.oneapp.notificationinterface.data.NotificationFilter;

import java.util.List;

public final class NotificationsLandingContract {

  //region Router

  public interface LandingRouter extends BaseRouterContract {

    /**
     * The filter may be null, in which case LandingRouterImpl builds the unfiltered list fragment.
     */
    List<LandingFragment> createFragments(String query, NotificationFilter filter);

    void openContextualHelp(ContextualHelpItem item, ContextualHelpItemType type);
  }

  //endregion

  //region View

  public interface LandingView extends BaseViewContract<LandingPresenter> {

    void showEmptyState();

    String getSearchQuery();

    NotificationFilter getFilter();

    void showHelpIcon();

    /**
     * Titles line up with fragments by index, but the toggle path passes an empty titles list.
     */
    void showFragments(List<Fragment> fragments, List<CharSequence> titles);

    ShortcutMenuItem getShortcutItem();

    void setSubtitle(CharSequence message);
  }

  //endregion

  //region Interactor

  public interface LandingInteractor extends Interactor<LandingPresenter> {
  }

  //endregion

  //region Presenter

  public interface LandingPresenter extends BasePresenterContract {

    boolean canPullToRefresh(int position);

    void onToggleClicked();

    void onHelpClicked();
  }

  //endregion
}
