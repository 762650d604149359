/*
 * A deprecated, fragment-like holder that keeps a view, an arguments Bundle, a NavigationHost and
 * two lifecycle flags, while its callbacks do nothing. start and resume only set the flags that
 * isStarted and isResumed read, and no method here ever clears them. The host is whatever setHost
 * last stored, and it is null until then.
 */
package app.resources;

import android.os.Bundle;
import android.view.View;

import app.NavigationHost;

import java.util.Map;

@Deprecated
public class BaseFragment2 {

    /**
     * Private and never assigned in this class, so getAnimatingView returns null.
     */
    private View animatingView;

    /**
     * States
     */
    protected boolean started;
    protected boolean resumed;

    protected View view;
    /**
     * Starts as an empty Bundle, so getArguments returns null only if a subclass reassigns this
     * field.
     */
    protected Bundle arguments = new Bundle();

    private NavigationHost host;

    private boolean retainInstance;


    public BaseFragment2() {}

    public final void start() { started = true; }

    public final void resume() { resumed = true; }


    @Deprecated
    public void onViewStateRestored(View savedInstanceState) {}

    public final void onViewCreated(View savedInstanceState) {}


    public final void onViewDestroyed(View view) {}


    public final boolean isStarted() { return started; }

    public final boolean isResumed() { return resumed; }

    /**
     * Gets the fragment's arguments.
     *
     * @return arguments
     */
    public final Bundle getArguments() { return arguments; }

    /**
     * Obtain the fragment's view.
     *
     * @return view
     */
    public final View getView() { return view; }

    public final View getAnimatingView() { return animatingView; }

    public final void setHost(NavigationHost host) { this.host = host; }

    public final NavigationHost getHost() { return host; }

    public final boolean getRetainInstance() {return retainInstance;}

    public final void onDetach() {}

    public final void mapSharedElements(View animatingView, Map<String, View> sharedElements, Map<String, View> otherSharedElements) {}

}
