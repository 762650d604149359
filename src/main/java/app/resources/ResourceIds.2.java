package app.resources;

/**
 * Raw resource ids. They must stay in step with the app's resources, or lookups hit the wrong view
 * or layout.
 */
public final class ResourceIds {
  public static final class ViewIds {
    public static final int idTitle = 2131364221;

    public static final int idSubtitle = 2131364910;

    public static final int idIcon = 2131365489;
  }

  public static final class LayoutIds {
    public static final int layoutHelp = 2131558828;
  }
}
