/*
 * Binds a contact to two single-line text views and can make the whole view tappable. The name
 * formatter is injected in init; with no component installed, or in the layout editor, it stays
 * null and numbers are shown as given. bind is the only method that changes what is shown: it
 * stores the contact, picks the labelled or unlabelled layout, sets or clears the click handling
 * and then tells the listener. The nested interfaces form a hierarchy of contact kinds that all
 * reduce to ContactInfo, and NumberContact is a ContactData built from a bare number.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import app.resources.ComponentContainer;
import app.resources.CoreComponent;
import app.resources.NameFormatter;

/**
 * Shows a contact in two lines: child 0 is the name line, child 1 the number line. A contact
 * with a label shows the label and, below it, the formatted number; a contact without a label
 * shows only its formatted name.
 */
public class ContactDisplayView extends LinearLayout {

    /** What a contact display shows. */
    public interface ContactInfo {
        String getLabel();

        String getPhoneNumber();

        Integer getIconResId();

        String getFormattedName(NameFormatter nameFormatter);

        Integer getBundleResId();

        Integer getCategoryIconResId();

        /** True when the number line should stay hidden even for a labelled contact. */
        boolean hideContactBookInformation();
    }

    public interface ContactData extends ContactInfo {
    }

    public interface ContactDetails extends ContactData {
    }

    public interface ContactType extends ContactInfo {
    }

    public interface ContactItem extends ContactType {
    }

    /** Told each time the shown contact changes; {@code label} is true when a label is shown. */
    public interface Listener {
        void onContactChanged(ContactInfo contact, boolean label);
    }

    /** Told when the shown contact is tapped. */
    public interface Callback {
        void onContactClicked(ContactInfo contact);
    }

    /** A contact known only by its number. */
    public static class NumberContact implements ContactData {
        private final String number;

        public NumberContact(String number) {
            this.number = number;
        }

        @Override
        public String getLabel() {
            return null;
        }

        @Override
        public String getPhoneNumber() {
            return number;
        }

        @Override
        public Integer getIconResId() {
            return null;
        }

        @Override
        public String getFormattedName(NameFormatter nameFormatter) {
            // Falls back to the raw number when no formatter was injected.
            return nameFormatter != null ? nameFormatter.format(number) : number;
        }

        @Override
        public Integer getBundleResId() {
            return null;
        }

        @Override
        public Integer getCategoryIconResId() {
            return null;
        }

        @Override
        public boolean hideContactBookInformation() {
            return false;
        }
    }

    /**
     * Public so the injector can set it; it is null in the layout editor and when no component is
     * installed, and every use here checks for null.
     */
    @Inject
    public NameFormatter mNameFormatter;

    private TextView nameView;
    private TextView numberView;
    private Listener listener;
    private ContactInfo contact;

    public ContactDisplayView(Context context) {
        super(context);
        init();
    }

    public ContactDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContactDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        nameView = new TextView(getContext());
        nameView.setSingleLine(true);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        numberView = new TextView(getContext());
        numberView.setSingleLine(true);
        numberView.setVisibility(View.GONE);
        addView(numberView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // In the layout editor injection is skipped, so the preview shows unformatted text.
        if (!isInEditMode()) {
            try {
                ((CoreComponent) ComponentContainer.get()).injectContactDisplayView(this);
            } catch (IllegalStateException noComponent) {
                // Without an installed component numbers are shown unformatted.
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public ContactInfo getContact() {
        return contact;
    }

    /**
     * Accepts only ContactData, then behaves exactly like bind.
     */
    public void setContact(ContactData contact, Callback callback) {
        bind(contact, callback);
    }

    /**
     * A null info clears both lines, leaves the view unclickable and still notifies the listener,
     * with label false.
     */
    public void bind(ContactInfo info, Callback callback) {
        contact = info;
        boolean label = false;
        if (info == null) {
            nameView.setText(null);
            numberView.setText(null);
            numberView.setVisibility(View.GONE);
        } else {
            String name = info.getLabel();
            // An empty label counts as none, so "" takes the formatted-name branch.
            label = !TextUtils.isEmpty(name);
            if (label) {
                nameView.setText(name);
                String number = info.getPhoneNumber();
                // An empty number stays null instead of being formatted, and a null shown value
                // hides the number line below.
                String shown = TextUtils.isEmpty(number) ? null
                        : mNameFormatter != null ? mNameFormatter.format(number) : number;
                numberView.setText(shown);
                // Hidden when the contact asks for it or when there is nothing to show; for
                // example label "Home" with number "" shows only "Home".
                numberView.setVisibility(info.hideContactBookInformation() || TextUtils.isEmpty(shown)
                        ? View.GONE : View.VISIBLE);
            } else {
                // In this branch hideContactBookInformation is not consulted, since the number
                // line is hidden in any case.
                nameView.setText(info.getFormattedName(mNameFormatter));
                numberView.setText(null);
                numberView.setVisibility(View.GONE);
            }
        }
        // setOnClickListener makes the view clickable, so the else branch has to clear both the
        // listener and the clickable flag to undo an earlier binding that had a callback.
        if (callback != null && info != null) {
            setOnClickListener(v -> callback.onContactClicked(info));
        } else {
            setOnClickListener(null);
            setClickable(false);
        }
        // Called after the views are updated, so the listener sees the new state.
        if (listener != null) {
            listener.onContactChanged(info, label);
        }
    }
}
