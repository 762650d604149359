/*
 * Stand-in for the MoEngage SDK's view size, written from its callers in src/main/java
 * (InAppUtils): a width and a height in pixels.
 */
package app.resources;

public final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
