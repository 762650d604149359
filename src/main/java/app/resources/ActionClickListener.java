package app.resources;

import android.view.View;

import com.meldalio.oneapp.notification.data.entity.Action;

/**
 * The action click listener to perform the defined action.
 */
final class ActionClickListener implements View.OnClickListener {

    /**
     * The adapter that handles the action.
     */
    private final InboxDetailPresenter adapter;

    /**
     * The action which is assigned to the button.
     */
    private final Action action;

    @Override
    public void onClick(View v) {
        adapter.sendAction(action);
    }

    public ActionClickListener(InboxDetailPresenter adapter, Action action) {
        this.adapter = adapter;
        this.action = action;
    }

}
