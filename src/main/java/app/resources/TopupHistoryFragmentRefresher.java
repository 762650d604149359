package app.resources;

import com.meldalio.oneapp.service.components.balancedetails.topUpHistory.TopupHistoryRefreshTask;

/**
 * Wraps the held task so its static refresh can run wherever a Runnable is accepted.
 */
public final class TopupHistoryFragmentRefresher implements Runnable {
    private final TopupHistoryRefreshTask fragment;

    public TopupHistoryFragmentRefresher(TopupHistoryRefreshTask topupHistoryFragment) {
        this.fragment = topupHistoryFragment;
    }

    @Override
    public final void run() {
        TopupHistoryRefreshTask.refresh(this.fragment);
    }
}
