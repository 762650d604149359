/*
 * Forwards each vertical scroll change of a NestedScrollView to the HomeFragment's progress
 * callback, as total offset, direction code and per-event delta.
 */
package app.resources;

import androidx.core.widget.NestedScrollView;

public final class HeaderScrollListener implements NestedScrollView.OnScrollChangeListener {
  private final HomeFragment fragment;

  public HeaderScrollListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY,
      int oldScrollX, int oldScrollY) {
    int dy = scrollY - oldScrollY;
    Logger.debug(new StringBuilder("HomeFragment, Dy ").append(dy).append("- Total : ").append(scrollY).toString());
    if (fragment.scrollCallback != null) {
      // Code 1 only when dy > 0; zero or upward gives 2, e.g. scrollY 120 after 100 gives dy 20
      // and code 1.
      fragment.scrollCallback.reportProgress(scrollY, dy > 0 ? 1 : 2, dy);
    }
  }
}
