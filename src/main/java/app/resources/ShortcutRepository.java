package app.resources;

import javax.inject.Inject;

public class ShortcutRepository {

    @Inject
    public ShortcutRepository() {
    }
}
