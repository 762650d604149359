package app.resources;

import android.view.KeyEvent;
import android.view.View;

import com.meldalio.oneapp.setting.components.consents.view.BaseConsentBottomSheetFragment;

/**
 * Passes the keys released on the consent sheet to it; the sheet consumes only the back key.
 */
public final class BottomSheetKeyListener implements View.OnKeyListener {
    private final BaseConsentBottomSheetFragment fragment;

    public BottomSheetKeyListener(BaseConsentBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_UP) {
            return keyCode == KeyEvent.KEYCODE_BACK;
        }
        return BaseConsentBottomSheetFragment.onKeyPressed(fragment, keyCode);
    }
}
