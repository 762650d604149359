/*
 * Contract for a dismissible message display with an attachable help button view.
 */
package app.resources;

import android.view.View;

public interface MessageView {
    void setHelpButton(View view);

    void showMessage(String message);

    void dismiss();
}
