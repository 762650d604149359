package app.resources;

import java.util.regex.Pattern;

/**
 * Accepts a value when the pattern occurs somewhere in it, so a pattern describing one required
 * part (a digit, a capital letter) checks for that part wherever it stands.
 */
public class PatternRule extends StringPredicate {
    private final Pattern pattern;

    public PatternRule(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public boolean test(String value) {
        return pattern.matcher(value).find();
    }
}
