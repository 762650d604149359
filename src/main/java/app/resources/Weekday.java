package app.resources;

/**
 * The days of the week in order from Monday, each with the name a business-call rule stores.
 */
public enum Weekday {
    MONDAY("monday"),
    TUESDAY("tuesday"),
    WEDNESDAY("wednesday"),
    THURSDAY("thursday"),
    FRIDAY("friday"),
    SATURDAY("saturday"),
    SUNDAY("sunday");

    private final String str;

    Weekday(String str) {
        this.str = str;
    }

    public String getStr() {
        return str;
    }
}
