/*
 * Forwards every text change to SupportFormFragment.handleTextChanged, together with the fragment
 * and the HashMap given at construction.
 */
package app.resources;

import android.text.Editable;

import com.meldalio.oneapp.helpandsupport.components.supportform.SupportFormFragment;

import java.util.HashMap;

public final class SupportFormTextWatcher implements TextChangeListener {

    private final SupportFormFragment mFragment;
    /**
     * Raw-typed and shared by reference; this class only passes it along.
     */
    private final HashMap mFieldValues;

    public SupportFormTextWatcher(final SupportFormFragment fragment, final HashMap fieldValues) {
        mFragment = fragment;
        mFieldValues = fieldValues;
    }

    @Override
    public void onEditableChanged(Editable editable) {
        SupportFormFragment.handleTextChanged(mFragment, mFieldValues, editable);
    }
}
