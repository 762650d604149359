package com.meldalio.oneapp.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.auth.components.connectservice.discoveredservices.DiscoveredServicesActivity;
import com.meldalio.oneapp.auth.components.connectservice.serviceconnected.ServiceConnectedActivity;
import com.meldalio.oneapp.auth.components.recovery.password.ConnectServiceRecoveryPasswordActivity;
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
        // try-with-resources closes the server when the test ends, including when an assertion
        // fails.
        try (StandInServer server = StandInServer.start()) {
            Activity selectType = openConnectService(server, null, null);
            // Without any connect setting changed, the type choice does not offer a TV option.
            assertFalse(AppStart.visibleTexts(selectType).contains("TV"));
            AppStart.click(selectType, "Mobile number");
            Activity requestPin = AppStart.follow(selectType);
            ((AppEditText) requestPin.findViewById(R.id.connect_request_pin_input)).setText("38267000003");
            requestPin.findViewById(R.id.connect_request_pin_submit).performClick();
            // The next screen after submitting the number is the PIN entry screen.
            Activity enterPin = AppStart.follow(requestPin);

            // The most recent outbox entry is the one this submit produced, whatever the outbox
            // held before.
            JsonArray outbox = server.state().getAsJsonObject("auth").getAsJsonArray("outbox");
            JsonObject sms = outbox.get(outbox.size() - 1).getAsJsonObject();
            assertEquals("38267000003", sms.get("to").getAsString());
            // Picks a PIN that cannot match the sent one: a sent "000000" gives "111111", and any
            // other sent code gives "000000".
            String wrong = sms.get("code").getAsString().equals("000000") ? "111111" : "000000";
            ((AppEditText) enterPin.findViewById(R.id.connect_enter_pin_input)).setText(wrong);
            enterPin.findViewById(R.id.connect_enter_pin_submit).performClick();
            // Waits for the PIN check to finish before reading the error, which appears on the
            // same screen rather than a new one.
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(enterPin).contains("The PIN for this mobile number is wrong. Check it and try again."));

            ((AppEditText) enterPin.findViewById(R.id.connect_enter_pin_input)).setText(sms.get("code").getAsString());
            enterPin.findViewById(R.id.connect_enter_pin_submit).performClick();

            // The right PIN leaves the entry screen, and the connected screen lists the added
            // service as "Mobile" followed by the number.
            Activity connected = AppStart.follow(enterPin);
            assertEquals(ServiceConnectedActivity.class, connected.getClass());
            assertTrue(AppStart.visibleTexts(connected).contains("Mobile 38267000003"));
        }
    }

    @Test
    public void aCompanyTaxNumberGetsAPinThatAddsTheCompanysServices() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // With the CMS method set to PIT, the company screen first takes only the tax number
            // and sends a PIN, and the same submit button then checks the PIN typed into the
            // secret field.
            Activity company = openCompany(server, "PIT");
            ((AppEditText) company.findViewById(R.id.connect_company_identifier)).setText("02712345");
            company.findViewById(R.id.connect_company_submit).performClick();
            // Lets the PIN request complete, so its SMS is in the outbox before the code is read.
            AppStart.idle();

            JsonArray outbox = server.state().getAsJsonObject("auth").getAsJsonArray("outbox");
            String code = outbox.get(outbox.size() - 1).getAsJsonObject().get("code").getAsString();
            ((AppEditText) company.findViewById(R.id.connect_company_secret)).setText(code);
            company.findViewById(R.id.connect_company_submit).performClick();

            Activity connected = AppStart.follow(company);
            assertEquals(DiscoveredServicesActivity.class, connected.getClass());
            // The texts are joined before searching, so the number is found even when it is only
            // part of a longer text.
            assertTrue(String.join("\n", AppStart.visibleTexts(connected)).contains("38267000102"));
        }
    }

    @Test
    public void aCompanyAccountsPasswordAddsItsServices() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // With USERNAMEPASS the identifier and secret fields take an account's user name and
            // password, and a single submit connects it.
            Activity company = openCompany(server, "USERNAMEPASS");
            ((AppEditText) company.findViewById(R.id.connect_company_identifier)).setText("company.admin");
            ((AppEditText) company.findViewById(R.id.connect_company_secret)).setText("Biz12345");
            company.findViewById(R.id.connect_company_submit).performClick();

            Activity connected = AppStart.follow(company);
            assertEquals(DiscoveredServicesActivity.class, connected.getClass());
            assertTrue(String.join("\n", AppStart.visibleTexts(connected)).contains("38267000101"));
        }
    }

    @Test
    public void anotherAccountsLoginAddsItsServices() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // The connect login is reached only after autoDiscoverServiceEnabled is switched on in
            // the CMS settings.
            Activity login = openConnectLogin(server);
            ((AppEditText) login.findViewById(R.id.user_name)).setText("company.admin");
            ((AppEditText) login.findViewById(R.id.password)).setText("Biz12345");
            login.findViewById(R.id.login_button).performClick();

            Activity connected = AppStart.follow(login);
            assertEquals(DiscoveredServicesActivity.class, connected.getClass());
            assertTrue(String.join("\n", AppStart.visibleTexts(connected)).contains("38267000101"));
        }
    }

    @Test
    public void theConnectLoginsForgottenPasswordSendsTheResetInstructions() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity login = openConnectLogin(server);
            AppStart.click(login, "Forgot your username or password?");
            // The recovery screen is the connect flow's own recovery activity, not the landing's.
            Activity recovery = AppStart.follow(login);
            assertEquals(ConnectServiceRecoveryPasswordActivity.class, recovery.getClass());
            ((AppEditText) recovery.findViewById(R.id.recovery_input)).setText("ana.test");
            recovery.findViewById(R.id.recovery_submit).performClick();

            Activity sent = AppStart.follow(recovery);
            assertTrue(AppStart.visibleTexts(sent).contains("We sent the instructions to set a new password for ana.test."));
            JsonArray outbox = server.state().getAsJsonObject("auth").getAsJsonArray("outbox");
            // The reset mail goes to the account's stored e-mail address and not to the user name
            // that was typed.
            assertEquals("ana.test@example.com", outbox.get(outbox.size() - 1).getAsJsonObject().get("to").getAsString());
        }
    }

    /** Signs in as the seed's first user and opens the login form of another account in the connect flow. */
    private static Activity openConnectLogin(StandInServer server) throws Exception {
        // Turns on service discovery, then picks the account login and the user name and password
        // method, returning the form screen.
        Activity selectType = openConnectService(server, "autoDiscoverServiceEnabled", new JsonPrimitive(true));
        AppStart.click(selectType, "Log in with your account");
        Activity methods = AppStart.follow(selectType);
        AppStart.click(methods, "User name or e-mail and password");
        return AppStart.follow(methods);
    }

    /** Signs in as the seed's first user and opens the company method that the CMS offers. */
    private static Activity openCompany(StandInServer server, String method) throws Exception {
        // The company method is written into the CMS settings before launch, so the company screen
        // opens in that mode.
        Activity selectType = openConnectService(server, "companyMethod", new JsonPrimitive(method));
        AppStart.click(selectType, "Company services");
        return AppStart.follow(selectType);
    }

    /** Signs in as the seed's first user and opens the connect-service link, with a CMS connect setting when one is named. */
    private static Activity openConnectService(StandInServer server, String setting, JsonPrimitive value) throws Exception {
        // A null setting leaves the CMS connect settings untouched, and a named one is added,
        // replacing any earlier value under that name.
        if (setting != null) {
            server.state().getAsJsonObject("cmsConfig").getAsJsonObject("moduleMap").getAsJsonObject("auth")
                    .getAsJsonObject("connectServiceSettings").add(setting, value);
        }
        Activity landing = AppStart.launch();
        LoginTest.logIn(landing, "ana.test", "Start1234");
        // Following the sign-in reaches the home before the connect link is opened over it.
        AppStart.follow(landing);
        // The connect screen is opened by an ACTION_VIEW intent on the services/connect link, as a
        // link from outside the app would be.
        return AppStart.open(new Intent(Intent.ACTION_VIEW, Uri.parse("telekom://services/connect")));
    }
}
