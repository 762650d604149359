package app.resources;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * A back stack of screens to open together: the intents in the order they are stacked, the last
 * one on top.
 */
public final class TaskStackBuilder {

    private final Context context;
    private final List<Intent> intents = new ArrayList<>();

    private TaskStackBuilder(Context context) {
        this.context = context;
    }

    /**
     * An empty stack, to be started from the given context.
     */
    public static TaskStackBuilder create(Context context) {
        return new TaskStackBuilder(context);
    }

    /**
     * The stacked intents; callers add to this list.
     */
    public List<Intent> getIntents() {
        return intents;
    }
}
