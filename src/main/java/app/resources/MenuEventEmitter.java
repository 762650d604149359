/*
 * Holds the menu item last chosen and publishes each choice. A subscriber first gets the current
 * item, if there is one, and then every later change.
 */
package app.resources;

import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Keeps the menu item that the home shows as current, and tells the home of each change.
 */
public final class MenuEventEmitter implements IMenuEventEmitter {
    private final PublishSubject<AppMenuItem> changes = PublishSubject.create();
    private AppMenuItem currentMenuItem;

    @Override
    public void changeMenuItem(AppMenuItem menuItem) {
        currentMenuItem = menuItem;
        changes.onNext(menuItem);
    }

    @Override
    public void resetCurrentMenuItem() {
        // This emits nothing. It only stops the old item being replayed to subscribers that arrive
        // afterwards.
        currentMenuItem = null;
    }

    @Override
    public Observable<AppMenuItem> getMenuItemStream() {
        // defer reads currentMenuItem at each subscription, not when the stream is built. After
        // changeMenuItem(a), a new subscriber gets a and then later items; after a reset it gets
        // only later items.
        return Observable.defer(() -> currentMenuItem == null ? changes : changes.startWith(currentMenuItem));
    }
}
