/*
 * Immutable holder of two values, with value-based equality.
 */
package com.meldalio.oneapp.core.utils;

/**
 * Two values kept together.
 */
public class Pair<F, S> {
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public F getFirst() {
        return first;
    }

    public S getSecond() {
        return second;
    }

    /**
     * Two Pairs are equal when both elements match under Objects.equals, so null matches null, and
     * the type arguments are not compared. Pair("a", 1) equals another Pair("a", 1) whatever its
     * declared types.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair<?, ?> other = (Pair<?, ?>) o;
        return java.util.Objects.equals(first, other.first) && java.util.Objects.equals(second, other.second);
    }

    /**
     * Objects.hash over the same two fields keeps equal pairs' hash codes equal.
     */
    @Override
    public int hashCode() {
        return java.util.Objects.hash(first, second);
    }
}
