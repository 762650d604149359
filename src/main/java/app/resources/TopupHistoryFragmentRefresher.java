package app.resources;

import com.meldalio.oneapp.service.components.balancedetails.topUpHistory.TopupHistoryFragment;

/**
 * Wraps the held fragment so its static refresh (loading the next page) can run wherever a Runnable is accepted.
 */
public final class TopupHistoryFragmentRefresher implements Runnable {
    private final TopupHistoryFragment fragment;

    public TopupHistoryFragmentRefresher(TopupHistoryFragment topupHistoryFragment) {
        this.fragment = topupHistoryFragment;
    }

    @Override
    public final void run() {
        TopupHistoryFragment.refresh(this.fragment);
    }
}
