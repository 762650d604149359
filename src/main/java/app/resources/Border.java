/*
 * Immutable border style made of a color, a radius and a width, with value equality and a matching
 * hash code.
 */
package app.resources;

import android.graphics.Color;

public final class Border {
    public final Color color;
    public final double radius;
    public final double width;

    public Border(
            Color border, double radius, double width) {
        this.color = border;
        this.radius = radius;
        this.width = width;
    }

    @Override
    public String toString() {
        return "Border{"
                + "color='"
                + color
                + '\''
                + ", radius="
                + radius
                + ", width="
                + width
                + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Border border = (Border) o;

        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // agrees with Double.hashCode in hashCode.
        if (Double.compare(border.radius, radius) != 0) return false;
        if (Double.compare(border.width, width) != 0) return false;
        // A null color equals only another null color.
        return color != null ? color.equals(border.color) : border.color == null;
    }

    @Override
    public int hashCode() {
        int result = color != null ? color.hashCode() : 0;
        result = 31 * result + Double.hashCode(radius);
        result = 31 * result + Double.hashCode(width);
        return result;
    }
}
