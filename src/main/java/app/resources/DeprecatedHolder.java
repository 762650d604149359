/*
 * Deprecated holder exposing a single private String through getValue.
 */
package app.resources;

@Deprecated
public final class DeprecatedHolder {
  private String value;

  public final String getValue() {
    return value;
  }
}
