/*
 * Immutable pair of int values, entry and exit, with value equality, a hash code and a readable
 * string form.
 */
package app.resources;

public final class Animation2 {
    public final int entry;
    public final int exit;

    public Animation2(int entry, int exit) {
        this.entry = entry;
        this.exit = exit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Animation2 animation = (Animation2) o;

        if (entry != animation.entry) return false;
        return exit == animation.exit;
    }

    @Override
    public int hashCode() {
        // Combines both fields with the multiplier 31, so Animation2(1, 2) hashes to 31*1+2 = 33,
        // consistent with equals comparing both fields.
        int result = entry;
        result = 31 * result + exit;
        return result;
    }

    @Override
    public String toString() {
        return "Animation{"
                + "entry="
                + entry
                + ", exit="
                + exit
                + '}';
    }
}
