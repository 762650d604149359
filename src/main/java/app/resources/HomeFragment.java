/*
 * Base for home tab fragments that turns list or scroll-view movement into progress reports on
 * scrollCallback, as offset, direction code and delta. attachRecyclerView registers the list
 * listeners; a NestedScrollView is tracked via the scrollView field instead. When the fragment is
 * shown again, onHiddenChanged nudges whichever container is set by 4px so attached scroll
 * listeners fire and the header state can be resynced.
 */
package app.resources;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;

public abstract class HomeFragment<P extends BaseView> extends BaseFragment<P> {
    /**
     * Read only in onHiddenChanged to choose the nudge direction; it is not set in this class.
     */
    public boolean headerVisible;
    /**
     * May be null; every report in this class is skipped until it is set.
     */
    public ProgressReporter scrollCallback;
    public NestedScrollView scrollView;
    /**
     * Set by attachRecyclerView; when present it takes precedence over scrollView in
     * onHiddenChanged.
     */
    RecyclerView recyclerView;

    public enum TabType {
        OVERVIEW,
        BILLING,
        TOPUP,
        HELP,
        MORE
    }

    public abstract void reloadData();

    public abstract CharSequence getTabTitle(LanguageService languageService);

    public abstract AppMenuItem.MenuItem getMenuItem();

    /**
     * Null means no default tab; subclasses override to name one.
     */
    public TabType getDefaultTab() {
        return null;
    }

    /**
     * A null list is ignored and leaves any earlier list in place. Listeners are added on each
     * call, so attaching the same list twice doubles every report.
     */
    public final void attachRecyclerView(final RecyclerView list) {
        if (list != null) {
            this.recyclerView = list;
            list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public final void onChildViewAttachedToWindow(View view) {
                    Logger.debug("HomeFragment, onChildViewAttachedToWindow " + String.valueOf(view));
                }

                @Override
                public final void onChildViewDetachedFromWindow(View view) {
                    Logger.debug("HomeFragment, onChildViewDetachedFromWindow " + String.valueOf(view));
                    // Only detaches of ScreenMarker views report, always with direction 1 and
                    // delta 0, and the offset floored at 0.
                    if (HomeFragment.this.scrollCallback != null && (view instanceof ScreenMarker)) {
                        HomeFragment.this.scrollCallback.reportProgress(Math.max(0, list.computeVerticalScrollOffset()), 1, 0);
                    }
                }
            });
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int currentOffset = recyclerView.computeVerticalScrollOffset();
                    Logger.debug("HomeFragment, RecyclerView offset vertical " + currentOffset);
                    Logger.debug(new StringBuilder("HomeFragment, Dy ").append(dy).append("- Total : ").append(currentOffset).toString());
                    // Negative offsets are reported as 0, e.g. -6 becomes 0; the logs above still
                    // show the raw value.
                    currentOffset = Math.max(0, currentOffset);
                    Logger.debug("HomeFragment, Scroll used : " + currentOffset);
                    if (HomeFragment.this.scrollCallback != null) {
                        // Direction 1 only when dy > 0; zero or upward movement gives 2.
                        HomeFragment.this.scrollCallback.reportProgress(currentOffset, dy > 0 ? 1 : 2, dy);
                    }
                }
            });
            // Scrolls 4px along x only, so any onScrolled it triggers carries dy 0 and direction
            // code 2.
            list.scrollBy(4, 0);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (this.headerVisible) {
                if (getActivity() instanceof BaseActivity) {
                    if (this.recyclerView != null) {
                        this.recyclerView.scrollBy(0, -4);
                    } else if (this.scrollView != null) {
                        this.scrollView.scrollBy(0, -4);
                    }
                }
            } else if (getActivity() instanceof BaseActivity) {
                if (this.recyclerView != null) {
                    this.recyclerView.scrollBy(0, 4);
                } else if (this.scrollView != null) {
                    this.scrollView.scrollBy(0, 4);
                }
            }
        }
    }
}
