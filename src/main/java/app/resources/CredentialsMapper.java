/*
 * Function that binds an AuthPresenter and three strings, then for each incoming value returns
 * what mapCredentials gives back.
 */
package app.resources;

import io.reactivex.functions.Function;

final class CredentialsMapper implements Function {
  private final AuthPresenter authPresenter;

  private final String firstString;

  private final String secondString;

  private final String thirdString;

  public CredentialsMapper(final AuthPresenter authPresenter, final String firstString, final String secondString, final String thirdString) {
    this.authPresenter = authPresenter;
    this.firstString = firstString;
    this.secondString = secondString;
    this.thirdString = thirdString;
  }

  @Override
  public final Object apply(final Object param) {
    // Argument order is fixed: the three captured strings first, then the incoming value, cast to
    // String, as the fourth.
    return authPresenter.mapCredentials(firstString, secondString, thirdString, (String) param);
  }
}
