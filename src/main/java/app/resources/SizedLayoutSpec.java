/*
 * Immutable pairing of a Size with an int index.
 */
package app.resources;

public final class SizedLayoutSpec  {
  public final Size size;

  public final int index;

  public SizedLayoutSpec(Size size, int index) {
    this.size = size;
    this.index = index;
  }
}
