package app.resources;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;

/**
 * Returns an ApiKey typed by the same operation params type O as this provider.
 */
public interface ApiKeyProvider<O extends Api.ApiOptions> {
  public ApiKey<O> getApiKey();
}
