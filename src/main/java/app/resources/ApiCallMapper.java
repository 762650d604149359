/*
 * Maps each incoming value, cast to String, to the result of removeDevice on the held PinService's
 * apiInterface.
 */
package app.resources;

import io.reactivex.functions.Function;

final class ApiCallMapper implements Function {
  private final PinService pinService;

  public ApiCallMapper(final PinService apiComponent) {
    this.pinService = apiComponent;
  }

  @Override
  public final Object apply(final Object param) {
    return pinService.apiInterface.removeDevice((String) param);
  }
}
