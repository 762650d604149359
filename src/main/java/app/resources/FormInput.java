package app.resources;

import android.view.View;

/**
 * The control that submits a form, usually its submit button: a {@link FormValidator} checks the
 * form when it is clicked and keeps it busy while the submitted form is being handled.
 */
public interface FormInput {

    void setOnClickListener(View.OnClickListener listener);

    void setEnabled(boolean enabled);

    /**
     * True puts the control into its busy state, in which clicks are ignored.
     */
    void setLoading(boolean loading);
}
