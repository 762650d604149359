/*
 * Builds a vertical field from a hidden label, a row holding a single-line EditText and a hidden
 * visibility button, and a hidden error line. It then lets subclasses adjust the input through
 * configureInput before XML attributes are applied. Most public methods forward to the inner
 * EditText. setInputType also shows the visibility button, but only for password types; the button
 * toggles between masked and plain text and calls the optional before and after listeners around
 * the switch. The Countdown methods store a RuleSet, and getValue reports the text.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.telekomme.R;

import app.resources.Countdown;
import app.resources.RuleSet;
import app.resources.TextSetterBootstrap;

import com.meldalio.oneapp.coreinterface.data.enums.KeyboardType;

/**
 * Labelled text field: a label above the input, the input itself and an error line below it.
 * Password inputs get a button that toggles the visibility of the text.
 */
public class AppEditText extends LinearLayout implements Countdown {

    /** Notified after every change of the input text. */
    public interface OnTextChangedListener {
        void onTextChanged();
    }

    protected TextView labelView;
    protected EditText editText;
    protected TextView errorView;
    /**
     * Shown only for password input types; its click handler flips passwordVisible.
     */
    private ImageButton visibilityButton;
    /**
     * True while password text is shown in plain form; setInputType resets it to false along with
     * the masking.
     */
    private boolean passwordVisible;
    /**
     * Optional hooks that run on each toggle, one before and one after the transformation changes;
     * null means no hook.
     */
    private View.OnClickListener visibilityBeforeListener;
    private View.OnClickListener visibilityAfterListener;
    private RuleSet rules;

    public AppEditText(Context context) {
        super(context);
        init(null, 0);
    }

    public AppEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public AppEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        setOrientation(VERTICAL);
        Context context = getContext();
        labelView = new TextView(context);
        labelView.setVisibility(View.GONE);
        addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        // Zero width with weight 1 lets the input take all of the row's width that the button
        // leaves over.
        row.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        visibilityButton = new ImageButton(context);
        visibilityButton.setImageResource(android.R.drawable.ic_menu_view);
        visibilityButton.setBackground(null);
        visibilityButton.setVisibility(View.GONE);
        visibilityButton.setOnClickListener(this::onVisibilityButtonClicked);
        row.addView(visibilityButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        errorView = new TextView(context);
        errorView.setTextColor(0xFFD32F2F);
        errorView.setVisibility(View.GONE);
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Runs before the XML attributes below, so a layout's android:inputType or
        // android:maxLength replaces what a subclass set here. setFilters swaps the whole filter
        // array, so a maxLength also drops a subclass's own length filter.
        configureInput();

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppEditText, defStyleAttr, 0);
            // Called even when the attribute is absent; the null it then gets hides the label, and
            // the same holds for the error below.
            setLabel(a.getText(R.styleable.AppEditText_label));
            CharSequence hint = a.getText(R.styleable.AppEditText_android_hint);
            if (hint != null) {
                setHint(hint);
            }
            CharSequence text = a.getText(R.styleable.AppEditText_android_text);
            if (text != null) {
                setText(text);
            }
            // hasValue is checked so that a missing inputType leaves the subclass's type alone
            // instead of falling back to plain text.
            if (a.hasValue(R.styleable.AppEditText_android_inputType)) {
                setInputType(a.getInt(R.styleable.AppEditText_android_inputType, InputType.TYPE_CLASS_TEXT));
            }
            // -1 stands for no maxLength; a value of 0 is kept and allows no characters.
            int maxLength = a.getInt(R.styleable.AppEditText_android_maxLength, -1);
            if (maxLength >= 0) {
                setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
            setError(a.getText(R.styleable.AppEditText_error));
            a.recycle();
            TextSetterBootstrap.apply(this, attrs);
        }
    }

    /** Lets subclasses set their input type, filters and watchers; called once from the constructor. */
    protected void configureInput() {
    }

    public void setLabel(CharSequence label) {
        labelView.setText(label);
        labelView.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    /** Shows the error below the input; null or empty hides it. */
    public void setError(CharSequence error) {
        errorView.setText(error);
        errorView.setVisibility(TextUtils.isEmpty(error) ? View.GONE : View.VISIBLE);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
        // Moves the cursor to the end only while the input has focus, so the user can keep typing
        // after the new text. With null the text is cleared and the cursor is left alone.
        if (text != null && editText.hasFocus()) {
            editText.setSelection(editText.length());
        }
    }

    public Editable getText() {
        return editText.getText();
    }

    /** The current input as a string, never null. */
    public String getValue() {
        Editable text = editText.getText();
        return text == null ? "" : text.toString();
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
        // Only password types show the toggle. Any new type starts masked again, because
        // passwordVisible is reset even when it was true.
        boolean password = isPasswordType(inputType);
        visibilityButton.setVisibility(password ? View.VISIBLE : View.GONE);
        passwordVisible = false;
        if (password) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Alphanumeric keys for ALPHANUMERIC, the number pad for NUMERIC.
     */
    public void setInputType(KeyboardType keyboardType) {
        // Any value other than NUMERIC, including null, gives the text keyboard.
        setInputType(keyboardType == KeyboardType.NUMERIC ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public Countdown setRules(RuleSet rules) {
        this.rules = rules;
        return this;
    }

    @Override
    public Countdown createInput(RuleSet rules) {
        return setRules(rules);
    }

    @Override
    public RuleSet getRules() {
        return rules;
    }

    public void setFilters(InputFilter[] filters) {
        editText.setFilters(filters);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void removeTextChangedListener(TextWatcher watcher) {
        editText.removeTextChangedListener(watcher);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    /** Runs before the password visibility button toggles the text visibility. */
    public void setOnPasswordVisibilityButtonClickBeforeListener(View.OnClickListener listener) {
        visibilityBeforeListener = listener;
    }

    /** Runs after the password visibility button has toggled the text visibility. */
    public void setOnPasswordVisibilityButtonClickAfterListener(View.OnClickListener listener) {
        visibilityAfterListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The children are null while the superclass constructor runs, so the check lets an early
        // call update only the container.
        if (editText != null) {
            editText.setEnabled(enabled);
            visibilityButton.setEnabled(enabled);
            labelView.setEnabled(enabled);
        }
    }

    @Override
    public void setFocusable(boolean focusable) {
        // The container itself is never made focusable. The requested state goes to the EditText
        // in both touch and key modes, so focus always lands on the input.
        super.setFocusable(false);
        if (editText != null) {
            editText.setFocusable(focusable);
            editText.setFocusableInTouchMode(focusable);
        }
    }

    private void onVisibilityButtonClicked(View button) {
        if (visibilityBeforeListener != null) {
            visibilityBeforeListener.onClick(button);
        }
        passwordVisible = !passwordVisible;
        // The cursor position is saved and put back because changing the transformation method can
        // move it. The range check skips -1 and any position past the end.
        int selection = editText.getSelectionEnd();
        editText.setTransformationMethod(passwordVisible ? null : PasswordTransformationMethod.getInstance());
        if (selection >= 0 && selection <= editText.length()) {
            editText.setSelection(selection);
        }
        if (visibilityAfterListener != null) {
            visibilityAfterListener.onClick(button);
        }
    }

    private static boolean isPasswordType(int inputType) {
        // Keeps only the class and variation bits, so flags such as no-suggestions added to a text
        // password type do not hide that it is a password.
        int variation = inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        return variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || variation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }
}
