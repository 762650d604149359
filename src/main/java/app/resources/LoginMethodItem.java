package app.resources;

/**
 * One sign-in method in the selector's list: the text naming it and what choosing it does.
 */
public class LoginMethodItem {
    public final LoginType type;
    /**
     * String resource of the text of the entry.
     */
    public final int titleRes;
    private final Runnable onSelected;

    public LoginMethodItem(LoginType type, int titleRes, Runnable onSelected) {
        this.type = type;
        this.titleRes = titleRes;
        this.onSelected = onSelected;
    }

    public void select() {
        onSelected.run();
    }
}
