package app.resources;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.meldalio.oneapp.core.data.entity.ContextualHelpItem;
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.core.components.contextualhelp.ContextualHelpFragment;
import com.meldalio.oneapp.core.data.entity.ContextualHelpItem;
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType;
import com.meldalio.oneapp.home.components.notimplemented.NotImplementedHomeFragment;

/**
 * Builds the intents of contextual help and of the screens help items point to, and attaches the
 * presenter of the placeholder home tab.
 */
public class ContextualHelpFactory {

    public ContextualHelpFactory() {
    }

    /** Opens the given web address (a service portal) in the browser. */
    public static Intent createServiceIntent(Context context, String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /** Opens the app screen whose activity class is named, e.g. from an inbox message. */
    public static Intent createScreenIntent(Context context, String screenName) {
        return new Intent().setClassName(context, screenName);
    }

    /** Gives the placeholder home tab its presenter, bound to the tab's lifecycle. */
    public static void attachTo(NotImplementedHomeFragment fragment) {
        fragment.setPresenter(new NotImplementedHomeContract.TabPresenter(fragment));
    }

    /**
     * The help of a screen, for a bottom sheet; a title or link given here stands before the item's.
     */
    public static Fragment createBottomSheet(ContextualHelpItem item, ContextualHelpItemType type, String title, String link) {
        return ContextualHelpFragment.newInstance(title != null ? title : item.getTitle(), item.getText(),
                link != null ? link : item.getLink());
    }

    /**
     * The contextual help of a screen as a bottom sheet: the item's help, or the in-app help text
     * where the item has none.
     */
    public static Fragment provideContextualHelp(ContextualHelpItem item, ContextualHelpItemType type,
                                                 String analyticsLabel, String segment) {
        if (item != null && item.getText() != null) {
            return createBottomSheet(item, type, null, null);
        }
        return new ContextualHelpSheet();
    }

    /** A bottom sheet with the in-app help text, for screens without contextual help. */
    public static class ContextualHelpSheet extends BottomSheetDialogFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setText(com.meldalio.telekomme.R.string.inflight_help_text);
            return text;
        }
    }
}
