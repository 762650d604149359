package app.resources;

/**
 * The category whose nodes a help screen shows, by its title.
 */
public final class NodeCategory {
    public final String title;

    public NodeCategory(String title) {
        this.title = title;
    }
}
