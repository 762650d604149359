/*
 * Single-method contract for anything that can supply a title string.
 */
package app.resources;

public interface TitleProvider {
    String getTitle();
}
