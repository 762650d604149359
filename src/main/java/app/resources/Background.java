/*
 * Immutable holder of a Color and a content string, whose toString renders them as JSON-like text.
 */
package app.resources;

import android.graphics.Color;

public final class Background {
    public final Color color;
    public final String content;

    public Background(
            Color color,
            String content) {

        this.color = color;
        this.content = content;
    }

    @Override
    public String toString() {
        return "{"
                + "\"Background\":{"
                + "\"color\":" + color
                + ", \"content\":\"" + content + "\""
                + "}"
                + '}';
    }
}
