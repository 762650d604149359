package app.resources;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Checks a form: its text fields ({@link Countdown}), each against its own rules, and the control
 * that submits it ({@link FormInput}). A click on the submit control validates the form: every
 * field breaking a rule shows that rule's message, and a form whose fields all pass turns busy
 * and emits true on {@link #observeValid()}; a form with a broken rule emits false. The form
 * stays busy until {@link #reset()} or {@link #enableSubmit()}.
 */
public class FormValidator {

    /**
     * Told whether all fields currently satisfy their rules, when a listener is added and each
     * time that changes while the user types.
     */
    public interface Listener {
        void onValidityChanged(boolean valid);
    }

    /**
     * Told whether the form can be submitted: false while a submitted form is being handled, true
     * again once the form is reset.
     */
    public interface StateListener {
        void onStateChanged(boolean enabled);
    }

    /**
     * Told, on a form of consents, whether the form can be saved now: when the listener is set,
     * each time a consent is given or refused and each time the form is validated.
     */
    public interface ToggleListener {
        void onToggle(boolean show);
    }

    /**
     * Whether a form of consents holds a choice worth saving, such as a consent changed since it
     * was loaded. A form without one can always be saved once its mandatory consents are given.
     */
    public interface SelectionCheck {
        boolean hasSelection();
    }

    private final List<Countdown> fields = new ArrayList<>();
    /**
     * The consents of a form of consents, each with its checkbox.
     */
    private final List<ConsentDialog> items = new ArrayList<>();
    private final PublishSubject<Boolean> changesSubject = PublishSubject.create();
    private FormInput container;
    private ToggleListener toggleListener;
    private SelectionCheck selectionCheck;
    /**
     * Per field, whether it shows a message this form set.
     */
    private final List<Boolean> flagged = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final PublishSubject<Boolean> validitySubject = PublishSubject.create();
    private FormInput submitInput;
    private StateListener stateListener;
    private Boolean lastValidity;
    private boolean submitting;
    /**
     * The items a form of selectable items (bills, accounts) holds selected; valid while at least
     * one is selected.
     */
    private Validatable<? extends java.util.Collection<?>> selection;

    public static FormValidator create() {
        return new FormValidator();
    }

    public static FormValidator builder() {
        return new FormValidator();
    }

    /**
     * Adds a field, checked in the order fields were added, and returns this form.
     */
    public FormValidator addField(Countdown field) {
        final int index = fields.size();
        fields.add(field);
        flagged.add(Boolean.FALSE);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onFieldChanged(index);
            }
        });
        notifyValidity();
        return this;
    }

    public FormValidator countdown(Countdown field) {
        return addField(field);
    }

    public FormValidator addInput(Countdown field) {
        return addField(field);
    }

    /**
     * Sets the control that submits the form and returns this form.
     */
    public FormValidator setActionBarView(FormInput input) {
        this.submitInput = input;
        if (input != null) {
            input.setOnClickListener(view -> validate());
            input.setLoading(submitting);
        }
        return this;
    }

    public FormValidator input(FormInput input) {
        return setActionBarView(input);
    }

    public FormValidator withInput(FormInput input) {
        return setActionBarView(input);
    }

    public FormValidator forInput(FormInput input) {
        return setActionBarView(input);
    }

    public FormValidator attach(FormInput input) {
        return setActionBarView(input);
    }

    /**
     * Adds a consent to a form of consents and returns this form. Giving or refusing it tells the
     * toggle listener whether the form can be saved.
     */
    public FormValidator addItem(ConsentDialog item) {
        items.add(item);
        item.addListener((button, checked) -> onItemsChanged());
        return this;
    }

    /**
     * Sets the control that saves a form of consents: a click saves the form when every mandatory
     * consent is given (and, with a selection check, when there is a choice to save) and emits
     * true on {@link #observeChanges()}, or emits false otherwise. The control is enabled only
     * while the form can be saved.
     */
    public FormValidator setContainer(FormInput container) {
        this.container = container;
        bindContainer();
        return this;
    }

    /**
     * Emits true for each save of a form of consents, false for a click while it cannot be saved.
     */
    public Observable<Boolean> observeChanges() {
        return changesSubject;
    }

    public void setToggleListener(ToggleListener listener) {
        this.toggleListener = listener;
        if (listener != null) {
            listener.onToggle(canSaveItems());
        }
    }

    public void setSelectionCheck(SelectionCheck selectionCheck) {
        this.selectionCheck = selectionCheck;
        onItemsChanged();
    }

    public void setListener(StateListener listener) {
        this.stateListener = listener;
        if (listener != null) {
            listener.onStateChanged(!submitting);
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
        listener.onValidityChanged(isValid());
    }

    public FormValidator withListener(Listener listener) {
        addListener(listener);
        return this;
    }

    /**
     * Emits the result of every validation: true for a form that was submitted, false for one
     * with a broken rule.
     */
    public Observable<Boolean> observeValid() {
        return validitySubject;
    }

    public Observable<Boolean> validity() {
        return validitySubject;
    }

    public Observable<Boolean> observeValidity() {
        return validitySubject;
    }

    public Observable<Boolean> validation() {
        return validitySubject;
    }

    /**
     * Checks every field, shows the message of each broken rule and clears the message of each
     * passing field. A valid form that is not busy yet turns busy and emits true; an invalid one
     * emits false.
     */
    public void validate() {
        // A form of consents has no fields: validating it brings its save control and its toggle
        // listener up to date, and makes its control save this form.
        if (!items.isEmpty()) {
            bindContainer();
            onItemsChanged();
            return;
        }
        if (submitting) {
            return;
        }
        boolean valid = true;
        for (int i = 0; i < fields.size(); i++) {
            Countdown field = fields.get(i);
            CharSequence message = field.getRules() == null ? null : field.getRules().check(field.getValue());
            field.setError(message);
            flagged.set(i, message != null && message.length() > 0);
            if (message != null) {
                valid = false;
            }
        }
        if (selection != null) {
            // An empty selection is marked with an empty message, for which the control shows its
            // own.
            boolean selected = selection.getValue() != null && !selection.getValue().isEmpty();
            selection.setError(selected ? null : "");
            valid = valid && selected;
        }
        for (Validatable<?> choice : choices) {
            choice.setError(choice.getValue() != null ? null : "");
            valid = valid && choice.getValue() != null;
        }
        for (ValidationRule rule : validationRules) {
            valid = rule.validate(true) && valid;
        }
        if (valid) {
            setSubmitting(true);
        }
        validitySubject.onNext(valid);
    }

    /**
     * Clears the messages this form set and makes the form submittable again.
     */
    public void reset() {
        hideErrors();
        enableSubmit();
        if (container != null) {
            container.setLoading(false);
        }
    }

    public void clearState() {
        reset();
    }

    /**
     * Clears the messages this form set on its fields; messages the screen set itself stay.
     */
    public void hideErrors() {
        for (int i = 0; i < fields.size(); i++) {
            if (flagged.get(i)) {
                fields.get(i).setError(null);
                flagged.set(i, Boolean.FALSE);
            }
        }
    }

    public void clearErrors() {
        hideErrors();
    }

    /**
     * After a failed request: the messages go and the form can be submitted again.
     */
    public void resetErrors() {
        reset();
    }

    /**
     * Ends the busy state, so the form can be submitted again.
     */
    public void enableSubmit() {
        setSubmitting(false);
    }

    /**
     * Checks the fields again without showing messages and tells the listeners when the result
     * changed.
     */
    public void refresh() {
        notifyValidity();
    }

    /**
     * Whether every field satisfies its rules, checked without showing messages.
     */
    public boolean isValid() {
        if (selection != null && (selection.getValue() == null || selection.getValue().isEmpty())) {
            return false;
        }
        for (Countdown field : fields) {
            if (field.getRules() != null && !field.getRules().isValid(field.getValue())) {
                return false;
            }
        }
        for (Validatable<?> choice : choices) {
            if (choice.getValue() == null) {
                return false;
            }
        }
        for (ValidationRule rule : validationRules) {
            if (!rule.validate(false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when every consent that must be given is given and, with a selection check, there is a
     * choice to save.
     */
    private boolean canSaveItems() {
        for (ConsentDialog item : items) {
            if (!item.isValid()) {
                return false;
            }
        }
        return selectionCheck == null || selectionCheck.hasSelection();
    }

    private void onItemsChanged() {
        boolean canSave = canSaveItems();
        if (container != null) {
            container.setEnabled(canSave);
        }
        if (toggleListener != null) {
            toggleListener.onToggle(canSave);
        }
    }

    private void bindContainer() {
        if (container == null) {
            return;
        }
        container.setOnClickListener(view -> saveItems());
        container.setEnabled(canSaveItems());
    }

    private void saveItems() {
        if (!canSaveItems()) {
            changesSubject.onNext(false);
            return;
        }
        container.setLoading(true);
        changesSubject.onNext(true);
    }

    private void onFieldChanged(int index) {
        if (flagged.get(index)) {
            fields.get(index).setError(null);
            flagged.set(index, Boolean.FALSE);
        }
        notifyValidity();
    }

    private void notifyValidity() {
        boolean valid = isValid();
        if (lastValidity != null && lastValidity == valid) {
            return;
        }
        lastValidity = valid;
        for (Listener listener : listeners) {
            listener.onValidityChanged(valid);
        }
    }

    private void setSubmitting(boolean submitting) {
        if (this.submitting == submitting) {
            return;
        }
        this.submitting = submitting;
        if (submitInput != null) {
            submitInput.setLoading(submitting);
        }
        if (stateListener != null) {
            stateListener.onStateChanged(!submitting);
        }
    }

    /**
     * Makes this a form of selectable items: it is valid while the items hold a selection, and
     * {@link #refresh()} tells the listeners when a change of selection changes that.
     */
    public FormValidator forItems(Validatable<? extends java.util.Collection<?>> items) {
        this.selection = items;
        return this;
    }

    /**
     * Sets the control that submits the selection.
     */
    public FormValidator withSelectAll(FormInput input) {
        return setActionBarView(input);
    }

    public Observable<Boolean> observable() {
        return validitySubject;
    }

    /**
     * Tells the listeners whether the form is valid as it starts.
     */
    public void start() {
        lastValidity = null;
        notifyValidity();
    }

    // --- Prepaid balance transfer

    /** Choices that must be made: a choice without a value is marked with an empty message. */
    private final List<Validatable<?>> choices = new ArrayList<>();

    public FormValidator build() {
        return this;
    }

    public FormValidator add(Countdown field) {
        return addField(field);
    }

    public FormValidator add(Validatable<?> choice) {
        choices.add(choice);
        return this;
    }

    public FormValidator withTarget(FormInput input) {
        return setActionBarView(input);
    }

    public Observable<Boolean> asObservable() {
        return validitySubject;
    }

    // --- Business calls

    /** Told whether the form is valid, as {@link Listener} is. */
    public interface ValidityListener {
        void onChanged(Boolean valid);
    }

    /** Rules of the form that check values of their own, such as a number of selected days. */
    private final List<ValidationRule> validationRules = new ArrayList<>();

    public FormValidator add(ValidationRule rule) {
        validationRules.add(rule);
        return this;
    }

    public FormValidator bindSubmitButton(FormInput input) {
        return setActionBarView(input);
    }

    public void addValidityListener(ValidityListener listener) {
        addListener(listener::onChanged);
    }

    /** The same as {@link #refresh()}. */
    public void revalidate() {
        refresh();
    }

    /** The submitted form has been handled: the same as {@link #reset()}. */
    public void finish() {
        reset();
    }
}
