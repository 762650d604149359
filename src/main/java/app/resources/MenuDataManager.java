package app.resources;

import com.meldalio.oneapp.menuinterface.data.IMenuDataManager;

/**
 * The app's menu data; the first commit calls no member on it.
 */
public final class MenuDataManager implements IMenuDataManager {
}
