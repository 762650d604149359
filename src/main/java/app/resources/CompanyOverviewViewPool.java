/*
 * Last-in, first-out pool of recycled views: obtain returns the most recently recycled view, or
 * null when the pool is empty.
 */
package app.resources;

import android.view.View;

import java.util.Stack;

public class CompanyOverviewViewPool implements ViewPool {

    protected Stack<View> views = new Stack<>();

    @Override
    public final void clear() {
        views.clear();
    }

    public final void recycle(View view) {
        views.push(view);
    }

    public final View obtain() {
        return views.isEmpty() ? null : views.pop();
    }
}
