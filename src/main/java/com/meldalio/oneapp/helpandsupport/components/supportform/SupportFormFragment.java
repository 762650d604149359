/*
 * The support form screen: it inflates the form, binds the category spinner, description, contact,
 * message and progress views, and gives each listener the fragment itself. The static handle
 * methods take that fragment as an argument and pass the user's input on to the presenter: submit
 * sends the selected category id and the description text, and attach starts a file chooser whose
 * result comes back through onActivityResult. The public show and get methods let the presenter
 * fill categories and contact, report errors and progress, and reset the form. initPresenter must
 * run injection first, because the presenter is built from the injected builder and language
 * service.
 */
package com.meldalio.oneapp.helpandsupport.components.supportform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportFormCategoryResponse;

import java.util.HashMap;
import java.util.List;

import app.R;
import app.resources.ComponentContainer;
import app.resources.DateFormatUtil;
import app.resources.HelpAndSupportBuilderImpl;
import app.resources.HelpAndSupportInjector;
import app.resources.LanguageService;
import app.resources.NameFormatter;
import app.resources.SupportFormAttachClickListener;
import app.resources.SupportFormCancelClickListener;
import app.resources.SupportFormEditorActionListener;
import app.resources.SupportFormPresenterImpl;
import app.resources.SupportFormSubmitClickListener;
import app.resources.SupportFormTextWatcher;
import app.resources.SupportFormViewPresenter;

/**
 * The support form: the category of the problem, its description and the contact the answer goes
 * to; sending it creates a ticket.
 */
public class SupportFormFragment extends BaseFragment<SupportFormViewPresenter> {
    /**
     * Request code that onActivityResult matches, so only this form's file chooser result adds an
     * attachment.
     */
    private static final int ATTACH_REQUEST = 1;
    public HelpAndSupportBuilderImpl mBuilder;
    public NameFormatter mPhoneNumberTool;
    public LanguageService mLanguageService;
    public DateFormatUtil mDateFormatUtil;

    /**
     * Passed to the text watcher; handleTextChanged writes the current description into the map it
     * is given under the key "description", replacing the previous value.
     */
    private final HashMap<String, String> fieldValues = new HashMap<>();
    private Spinner categories;
    private EditText description;
    private TextView contact;
    private TextView message;
    private View progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.help_support_form, container, false);
        categories = view.findViewById(R.id.help_form_category);
        description = view.findViewById(R.id.help_form_description);
        contact = view.findViewById(R.id.help_form_contact);
        message = view.findViewById(R.id.help_form_message);
        progress = view.findViewById(R.id.help_form_progress);
        // The watcher and the other listeners get the fragment itself, so the static handle
        // methods can reach its views and presenter.
        description.addTextChangedListener(new SupportFormTextWatcher(this, fieldValues));
        description.setOnEditorActionListener(new SupportFormEditorActionListener(this));
        view.findViewById(R.id.help_form_send).setOnClickListener(new SupportFormSubmitClickListener(this));
        view.findViewById(R.id.help_form_cancel).setOnClickListener(new SupportFormCancelClickListener(this));
        view.findViewById(R.id.help_form_attach).setOnClickListener(new SupportFormAttachClickListener(this));
        return view;
    }

    @Override
    protected void initPresenter() {
        ((HelpAndSupportInjector) ComponentContainer.get()).inject(this);
        // mBuilder and mLanguageService are only set by the inject call above, so building the
        // presenter before injection would read null fields.
        setPresenter(new SupportFormViewPresenter(this,
                new SupportFormPresenterImpl(mBuilder.getSupportFormRepository(), mBuilder.serviceModelStream),
                mBuilder.settingsProvider.getHelpAndSupportSettings(), mLanguageService));
    }

    /**
     * Besides storing the text, this clears any error that showDescriptionError put on the field,
     * so the error disappears as soon as the user edits.
     */
    public static void handleTextChanged(SupportFormFragment fragment, HashMap fieldValues, android.text.Editable editable) {
        fieldValues.put("description", editable.toString());
        fragment.description.setError(null);
    }

    public static void handleSubmit(SupportFormFragment fragment) {
        // Null when the spinner has no adapter or no items, and the presenter then gets a null
        // category id; otherwise the item is a FormCategory from showCategories.
        Object category = fragment.categories.getSelectedItem();
        fragment.mPresenter.submit(category == null ? null : ((SupportFormCategoryResponse.FormCategory) category).getId(),
                fragment.description.getText().toString());
    }

    /** Closes the form. */
    public static void handleCancel(SupportFormFragment fragment) {
        // commitNow removes the form at once rather than on a later frame.
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
    }

    /** Lets the user pick a file to attach; the picked file comes back to onActivityResult. */
    public static void handleAttach(SupportFormFragment fragment) {
        fragment.startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), null), ATTACH_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ATTACH_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            mPresenter.addAttachment(data.getData(), data.getData().getLastPathSegment());
        }
    }

    public static boolean handleEditorAction(SupportFormFragment fragment, int actionId) {
        // Only the send key submits and consumes the event; returning false leaves other actions
        // to the default editor handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            handleSubmit(fragment);
            return true;
        }
        return false;
    }

    public void showCategories(List<SupportFormCategoryResponse.FormCategory> list) {
        // ArrayAdapter shows each item's toString, which for FormCategory is its name.
        categories.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, list));
    }

    public int getCategoryCount() {
        // Zero until showCategories has set an adapter.
        return categories.getAdapter() == null ? 0 : categories.getAdapter().getCount();
    }

    public void showContact(String email) {
        contact.setText(email);
    }

    public String getContact() {
        return contact.getText().toString();
    }

    /**
     * The error shows both on the field and in the message line.
     */
    public void showDescriptionError(String error) {
        description.setError(error);
        showMessage(error);
    }

    public void showMessage(String text) {
        message.setText(text);
        message.setVisibility(View.VISIBLE);
    }

    public void showProgress(boolean shown) {
        progress.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public void resetForm() {
        description.setText("");
        // Selects the first category again; this needs an adapter with at least one item to have
        // an effect.
        categories.setSelection(0);
    }
}
