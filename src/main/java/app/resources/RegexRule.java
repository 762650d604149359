package app.resources;

import java.util.regex.Pattern;

/**
 * Accepts a value only when the whole of it matches the pattern.
 */
public class RegexRule extends StringPredicate {
    private final Pattern pattern;

    public RegexRule(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public boolean test(String value) {
        return pattern.matcher(value).matches();
    }
}
