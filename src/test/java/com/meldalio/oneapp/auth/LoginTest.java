package com.meldalio.oneapp.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.R;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import app.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void aWrongPasswordShowsTheLoginError() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity landing = AppStart.launch();
            click(landing, "User name or e-mail and password");
            ((AppEditText) landing.findViewById(R.id.user_name)).setText("ana.test");
            ((AppEditText) landing.findViewById(R.id.password)).setText("Wrong9999");
            ((SubmitButton) landing.findViewById(R.id.login_button)).performClick();
            List<String> texts = idleUntilChanged(landing);
            assertTrue(texts.toString(), texts.contains("The user name or password is wrong"));
        }
    }

    private static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> idleUntilChanged(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return AppStart.visibleTexts(activity);
    }
}
