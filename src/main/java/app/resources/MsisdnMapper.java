/*
 * Function that casts each value to MsisdnRecognitionResponse and returns static
 * AuthPresenter.mapMsisdn applied to the msisdn fixed at construction and that response.
 */
package app.resources;

import com.meldalio.oneapp.auth.api.response.MsisdnRecognitionResponse;

import io.reactivex.functions.Function;

final class MsisdnMapper implements Function {
  private final String msisdn;

  public MsisdnMapper(final String msisdn) {

    this.msisdn = msisdn;
  }

  @Override
  public final Object apply(final Object param) {
    return AuthPresenter.mapMsisdn(msisdn, (MsisdnRecognitionResponse) param);
  }
}
