package app.resources;

import android.content.Context;

/**
 * View side of a screen, bound to its presenter.
 *
 * @param <P> the presenter type
 */
public interface BaseView2<P> {

    void setPresenter(P presenter);

    Context getViewContext();
}
