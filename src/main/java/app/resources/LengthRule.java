package app.resources;

/**
 * Accepts a value whose length lies between the two bounds, both included.
 */
public class LengthRule extends StringPredicate {
    private final int minLength;
    private final int maxLength;

    public LengthRule(int minLength, int maxLength) {
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    @Override
    public boolean test(String value) {
        int length = value.length();
        return length >= minLength && length <= maxLength;
    }
}
