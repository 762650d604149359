package app.resources;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules a form field's value must satisfy, in order, each with the message shown when the
 * value breaks it. A value is checked against the rules one by one and the first broken rule
 * decides the message.
 */
public class RuleSet {
    private final List<StringPredicate> rules = new ArrayList<>();
    private final List<CharSequence> messages = new ArrayList<>();

    /**
     * A rule set starting with the given rule and its message.
     */
    public static RuleSet create(StringPredicate rule, CharSequence message) {
        return new RuleSet().add(rule, message);
    }

    /**
     * A rule set starting with the given rule, which shows no message when broken.
     */
    public static RuleSet create(StringPredicate rule) {
        return create(rule, null);
    }

    /**
     * The same as {@link #create(StringPredicate)}.
     */
    public static RuleSet of(StringPredicate rule) {
        return create(rule, null);
    }

    /**
     * Adds a rule checked after the ones already in the set and returns this set.
     */
    public RuleSet add(final StringPredicate rule, CharSequence message) {
        final StringPredicate condition = this.condition;
        rules.add(condition == null ? rule : new StringPredicate() {
            @Override
            public boolean test(String value) {
                return !condition.test(value) || rule.test(value);
            }
        });
        messages.add(message);
        return this;
    }

    /**
     * The same as {@link #add}.
     */
    public RuleSet and(StringPredicate rule, CharSequence message) {
        return add(rule, message);
    }

    /**
     * The message of the first rule the value breaks: "" when that rule has no message, null when
     * the value satisfies every rule. A null value is checked as "".
     */
    public CharSequence check(String value) {
        String checked = value == null ? "" : value;
        for (int i = 0; i < rules.size(); i++) {
            if (!rules.get(i).test(checked)) {
                CharSequence message = messages.get(i);
                return message == null ? "" : message;
            }
        }
        return null;
    }

    public boolean isValid(String value) {
        return check(value) == null;
    }

    // --- Prepaid balance transfer

    private StringPredicate condition;

    /** The rules added from now on apply only to values the condition holds for. */
    RuleSet onlyWhen(StringPredicate condition) {
        this.condition = condition;
        return this;
    }

    /** Adds the rules of another set, each under its own set's condition, checked after these. */
    public RuleSet and(RuleSet other) {
        rules.addAll(other.rules);
        messages.addAll(other.messages);
        return this;
    }

    /** The value breaks the first of these rules it breaks, or else the other set's first. */
    public RuleSet or(RuleSet other) {
        return and(other);
    }

    // --- HGW time rules

    /**
     * Adds a rule that reads its values from elsewhere than the checked value (such as a pair of
     * fields) and returns this set.
     */
    public RuleSet addRule(final kotlin.jvm.functions.Function0<Boolean> rule, CharSequence message) {
        return add(new StringPredicate() {
            @Override
            public boolean test(String value) {
                return rule.invoke();
            }
        }, message);
    }
}
