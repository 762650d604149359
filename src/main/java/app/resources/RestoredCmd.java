package app.resources;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens a deep link opens, as a back stack: the last intent is the screen on top.
 */
public class RestoredCmd {
    public final List<Intent> intents = new ArrayList<>();
    private final Context context;

    private RestoredCmd(Context context) {
        this.context = context;
    }

    public static RestoredCmd create(Context context) {
        return new RestoredCmd(context);
    }

    /**
     * Starts the collected screens as one back stack from the context the command was created
     * with.
     */
    public void startActivities() {
        if (intents.isEmpty()) {
            return;
        }
        Intent[] stack = intents.toArray(new Intent[0]);
        if (!(context instanceof android.app.Activity)) {
            stack[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivities(stack);
    }
}
