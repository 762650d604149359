package app.resources;

/**
 * The check of one form rule: whether a field value is acceptable.
 */
public abstract class StringPredicate {

    /**
     * True when the value satisfies this rule. The value is never null.
     */
    public abstract boolean test(String value);
}
