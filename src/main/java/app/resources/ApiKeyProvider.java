package app.resources;

/**
 * Returns a HostView typed by the same operation params type O as this provider.
 */
public interface ApiKeyProvider<O extends ApiOperation.Params> {
  public HostView<O> getApiKey();
}
