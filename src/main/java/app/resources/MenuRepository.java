package app.resources;

import javax.inject.Inject;

public class MenuRepository {

    @Inject
    public MenuRepository() {
    }
}
