package com.meldalio.oneapp.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.auth.components.connectservice.serviceconnected.ServiceConnectedActivity;
import com.meldalio.oneapp.core.widgets.AppEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ConnectServiceTest {

    @Test
    public void aMobileNumberGetsItsServicePinAWrongPinShowsItsErrorAndTheRightOneJoinsTheProfile() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity landing = AppStart.launch();
            LoginTest.logIn(landing, "ana.test", "Start1234");
            AppStart.follow(landing);

            Activity selectType = AppStart.open(new Intent(Intent.ACTION_VIEW, Uri.parse("telekom://services/connect")));
            AppStart.click(selectType, "Mobile number");
            Activity requestPin = AppStart.follow(selectType);
            ((AppEditText) requestPin.findViewById(R.id.connect_request_pin_input)).setText("38267000003");
            requestPin.findViewById(R.id.connect_request_pin_submit).performClick();
            Activity enterPin = AppStart.follow(requestPin);

            JsonArray outbox = server.state().getAsJsonObject("auth").getAsJsonArray("outbox");
            JsonObject sms = outbox.get(outbox.size() - 1).getAsJsonObject();
            assertEquals("38267000003", sms.get("to").getAsString());
            String wrong = sms.get("code").getAsString().equals("000000") ? "111111" : "000000";
            ((AppEditText) enterPin.findViewById(R.id.connect_enter_pin_input)).setText(wrong);
            enterPin.findViewById(R.id.connect_enter_pin_submit).performClick();
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(enterPin).contains("The PIN for this mobile number is wrong. Check it and try again."));

            ((AppEditText) enterPin.findViewById(R.id.connect_enter_pin_input)).setText(sms.get("code").getAsString());
            enterPin.findViewById(R.id.connect_enter_pin_submit).performClick();

            Activity connected = AppStart.follow(enterPin);
            assertEquals(ServiceConnectedActivity.class, connected.getClass());
            assertTrue(AppStart.visibleTexts(connected).contains("Mobile 38267000003"));
        }
    }
}
