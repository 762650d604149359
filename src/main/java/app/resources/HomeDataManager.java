package app.resources;

/**
 * The home's stored on/off setting, kept in the home's own store so that it survives restarts.
 */
public class HomeDataManager implements Toggleable {

    private static final String KEY_CHECKED = "Preferences.HOME_CHECKED";

    private final HomeDataStore store;

    public HomeDataManager(HomeDataStore store) {
        this.store = store;
    }

    /**
     * False until setChecked has stored a value.
     */
    @Override
    public boolean isChecked() {
        return store.getBoolean(KEY_CHECKED, false);
    }

    @Override
    public void setChecked(boolean checked) {
        store.putBoolean(KEY_CHECKED, checked);
    }
}
