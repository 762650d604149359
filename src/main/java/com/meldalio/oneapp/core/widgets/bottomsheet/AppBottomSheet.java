/*
 * Turns a Builder into fragment arguments so the sheet can be rebuilt after recreation, then hosts
 * child fragments in one container. The constructor flattens the builder's stack plus its single
 * fragment into parallel lists of class names and argument bundles; onViewCreated instantiates
 * them in that order on first creation only, pushing the first without a back-stack entry and each
 * later one above it. dismissSheet pops one back-stack entry or closes the sheet, and fragments
 * pushed here get a Listener that calls it from their close button. The builder's content view is
 * held only in a field, not in the arguments.
 */
package com.meldalio.oneapp.core.widgets.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.data.entity.FragmentInfo;
import app.resources.BaseMvpFragment;
import com.meldalio.telekomme.R;

import app.resources.AlertManager;

import java.util.ArrayList;
import java.util.Stack;

import app.resources.BottomSheetView;

/**
 * The app's bottom sheet. It hosts a stack of fragments: {@link #showFragment} pushes one,
 * {@link #dismissSheet} pops one and closes the sheet when the last is gone. The optional header
 * shows an icon, a title and a close button.
 */
public class AppBottomSheet extends BottomSheetDialogFragment {

    /**
     * Argument keys; every setting the sheet reads after creation travels in the arguments bundle
     * under one of these.
     */
    private static final String ARG_FRAGMENT_CLASSES = "AppBottomSheet.fragmentClasses";
    private static final String ARG_FRAGMENT_ARGUMENTS = "AppBottomSheet.fragmentArguments";
    private static final String ARG_CANCELABLE = "AppBottomSheet.cancelable";
    private static final String ARG_DRAGGABLE = "AppBottomSheet.draggable";
    private static final String ARG_THEME = "AppBottomSheet.theme";
    private static final String ARG_ICON = "AppBottomSheet.icon";
    private static final String ARG_TITLE = "AppBottomSheet.title";
    private static final String ARG_SHOW_CLOSE = "AppBottomSheet.showClose";

    /** Describes the sheet to open. */
    public static class Builder {
        /**
         * Opened last, above every fragment of fragmentStack.
         */
        public FragmentInfo fragmentInfo;
        /** Fragments to open one above the other, bottom of the stack first. */
        public Stack<FragmentInfo> fragmentStack;
        /**
         * Added directly to the sheet's container; it is kept only in a field, so a sheet rebuilt
         * through the no-argument constructor has none.
         */
        public BottomSheetView view;
        public boolean cancelable = true;
        public boolean draggable = true;
        /**
         * Null keeps the dialog fragment's default theme; themeRes and icon are stored in the
         * arguments only when set.
         */
        public Integer themeRes;
        public Integer icon;
        public CharSequence title;
        public boolean showCloseButton;

        public AppBottomSheet build() {
            return new AppBottomSheet(this);
        }
    }

    /** Close listener for a fragment inside the sheet: closes that fragment. */
    public static class Listener implements View.OnClickListener {
        private final AppBottomSheet sheet;

        public Listener(AppBottomSheet sheet) {
            this.sheet = sheet;
        }

        @Override
        public void onClick(View v) {
            sheet.dismissSheet();
        }
    }

    private BottomSheetView contentView;

    /**
     * Needed by the fragment framework to recreate the sheet; all settings then come back from the
     * arguments.
     */
    public AppBottomSheet() {
    }

    public AppBottomSheet(Builder builder) {
        Bundle args = new Bundle();
        ArrayList<String> classes = new ArrayList<>();
        ArrayList<Bundle> arguments = new ArrayList<>();
        // Null entries are skipped, and a fragment without arguments gets an empty bundle, so both
        // lists keep the same length and index i refers to the same fragment in each.
        if (builder.fragmentStack != null) {
            for (FragmentInfo info : builder.fragmentStack) {
                if (info != null) {
                    classes.add(info.getClassName());
                    arguments.add(info.getArguments() != null ? info.getArguments() : new Bundle());
                }
            }
        }
        // Added after the stack so it ends on top: stack [A, B] plus fragmentInfo C gives classes
        // [A, B, C].
        if (builder.fragmentInfo != null) {
            classes.add(builder.fragmentInfo.getClassName());
            arguments.add(builder.fragmentInfo.getArguments() != null ? builder.fragmentInfo.getArguments() : new Bundle());
        }
        args.putStringArrayList(ARG_FRAGMENT_CLASSES, classes);
        args.putParcelableArrayList(ARG_FRAGMENT_ARGUMENTS, arguments);
        args.putBoolean(ARG_CANCELABLE, builder.cancelable);
        args.putBoolean(ARG_DRAGGABLE, builder.draggable);
        // An absent key reads back as 0, which getTheme and onCreateView treat as none.
        if (builder.themeRes != null) {
            args.putInt(ARG_THEME, builder.themeRes);
        }
        if (builder.icon != null) {
            args.putInt(ARG_ICON, builder.icon);
        }
        args.putCharSequence(ARG_TITLE, builder.title);
        args.putBoolean(ARG_SHOW_CLOSE, builder.showCloseButton);
        setArguments(args);
        contentView = builder.view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to true when the key is missing, matching the builder's default.
        setCancelable(args().getBoolean(ARG_CANCELABLE, true));
    }

    @Override
    public int getTheme() {
        int theme = args().getInt(ARG_THEME, 0);
        // A stored 0 or missing theme falls back to the parent's theme.
        return theme != 0 ? theme : super.getTheme();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetBehavior<?> behavior = ((BottomSheetDialog) dialog).getBehavior();
            behavior.setDraggable(args().getBoolean(ARG_DRAGGABLE, true));
            // Opens fully expanded rather than at the collapsed peek height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.app_bottom_sheet, container, false);
        Bundle args = args();
        ImageView icon = root.findViewById(R.id.app_bottom_sheet_icon);
        int iconRes = args.getInt(ARG_ICON, 0);
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
            icon.setVisibility(View.VISIBLE);
        }
        CharSequence title = args.getCharSequence(ARG_TITLE);
        TextView titleView = root.findViewById(R.id.app_bottom_sheet_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        View close = root.findViewById(R.id.app_bottom_sheet_close);
        close.setVisibility(args.getBoolean(ARG_SHOW_CLOSE, false) ? View.VISIBLE : View.GONE);
        // The header's close button closes the whole sheet at once, unlike dismissSheet, which
        // pops one fragment first.
        close.setOnClickListener(v -> dismiss());
        View header = root.findViewById(R.id.app_bottom_sheet_header);
        // The header shows when any of icon, title or close button is visible and collapses
        // otherwise.
        header.setVisibility(iconRes != 0 || !TextUtils.isEmpty(title) || close.getVisibility() == View.VISIBLE
                ? View.VISIBLE : View.GONE);
        if (contentView != null) {
            ViewGroup content = root.findViewById(R.id.app_bottom_sheet_container);
            // A view can have only one parent; detaching it first keeps addView from throwing when
            // the view was attached to an earlier root of this sheet.
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            content.addView(contentView);
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            // The child fragment manager restores the fragments that were open.
            return;
        }
        ArrayList<String> classes = args().getStringArrayList(ARG_FRAGMENT_CLASSES);
        ArrayList<Bundle> arguments = args().getParcelableArrayList(ARG_FRAGMENT_ARGUMENTS);
        if (classes == null) {
            return;
        }
        FragmentManager manager = getChildFragmentManager();
        // The first fragment replaces the empty container with no back-stack entry, and each later
        // one is pushed above it: three classes give two back-stack entries.
        for (int i = 0; i < classes.size(); i++) {
            Fragment fragment = manager.getFragmentFactory().instantiate(requireContext().getClassLoader(), classes.get(i));
            // Guards against a shorter arguments list, though the constructor keeps both lists the
            // same length.
            if (arguments != null && i < arguments.size()) {
                fragment.setArguments(arguments.get(i));
            }
            pushFragment(fragment, i > 0);
        }
    }

    /** Opens the fragment in the sheet, above the one shown so far. */
    public void showFragment(Fragment fragment) {
        // A fragment shown into an empty container becomes the base, with no back-stack entry.
        pushFragment(fragment, getChildFragmentManager().findFragmentById(R.id.app_bottom_sheet_container) != null);
    }

    private void pushFragment(Fragment fragment, boolean aboveCurrent) {
        // A fragment the sheet made itself has no close listener yet: its close button closes it.
        if (fragment instanceof BaseMvpFragment && ((BaseMvpFragment<?>) fragment).getCloseClickListener() == null) {
            ((BaseMvpFragment<?>) fragment).setCloseClickListener(new Listener(this));
        }
        // replace, not add, keeps only the top fragment in the container; the tag and back-stack
        // name are the class name, so two fragments of one class share them.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                .replace(R.id.app_bottom_sheet_container, fragment, fragment.getClass().getName());
        if (aboveCurrent) {
            // The back-stack entry lets popBackStack bring back the fragment below.
            transaction.addToBackStack(fragment.getClass().getName());
        }
        // Lets a push made after the state was saved still run, though that change is then missing
        // from the saved state.
        transaction.commitAllowingStateLoss();
    }

    /** Closes the top fragment, or the whole sheet when it is the last one. */
    public void dismissSheet() {
        FragmentManager manager = getChildFragmentManager();
        // With two fragments pushed there is one entry: the first call pops back to the base
        // fragment, the second closes the sheet.
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Bundle.EMPTY stands in for missing arguments, so every read returns its default instead of
     * failing on null.
     */
    private Bundle args() {
        Bundle args = getArguments();
        return args != null ? args : Bundle.EMPTY;
    }

    /**
     * The alerts shown while the sheet is open: those of the screen it opens over; null when the
     * sheet is not attached to a screen of the app.
     */
    @Nullable
    public AlertManager getAlertManager() {
        return getActivity() instanceof BaseActivity ? ((BaseActivity<?>) getActivity()).getMAlertManager() : null;
    }
}
