/*
 * Observable whose notifyChanged sets the changed flag before notifying, because Observable only
 * notifies its observers after setChanged.
 */
package app.resources;

import java.util.Observable;

public final class RefreshObservable extends Observable {
    public final void notifyChanged() {
        setChanged();
        notifyObservers();
    }
}
