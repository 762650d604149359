/*
 * Tests three dialogs of the webshop library. Each test opens a StandInServer in
 * try-with-resources and calls Webshop.host, with a token or as a guest, before it builds its
 * dialog. AppStart.idle then lets the dialog's requests complete before any assertion. The profile
 * test reads the server's state JSON to see what each dialog stored there. The @After step
 * advances the main looper so that delayed work one test starts runs out before the next test
 * begins.
 */
package com.gardavik.webshoplibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.gardavik.webshoplibrary.Activity.Dialogs.DetailsCharacteristicDialog;
import com.gardavik.webshoplibrary.Activity.Dialogs.EditProfileDialog;
import com.gardavik.webshoplibrary.Activity.Dialogs.ImageFullScreen;
import com.gardavik.webshoplibrary.Models.KeyValueModel;
import com.gardavik.webshoplibrary.Utilities.EditText.ValidateTextView;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.AppStart;

import com.squareup.picasso.Picasso;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The webshop library's dialogs: a product's features, a profile field's edit and a full-screen photo. */
@RunWith(RobolectricTestRunner.class)
public class WebshopDialogsTest {

    /** Lets the progress dialogs' fades end within the test that started them. */
    @After
    public void endFades() {
        // idleFor moves the paused main looper's clock one second ahead and runs every message
        // that falls due within that second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Builds the dialog from intent extras only; the ProductName extra is the one the caller later
     * finds among the visible texts.
     */
    private static List<String> features(int productId) throws InterruptedException {
        Intent intent = new Intent().putExtra("ProductId", productId).putExtra("ProductName", "Phone X 128 GB");
        Activity dialog = Robolectric.buildActivity(DetailsCharacteristicDialog.class, intent).setup().get();
        // Without this wait, the list would hold only what setup drew before the features request
        // answered.
        AppStart.idle();
        return AppStart.visibleTexts(dialog);
    }

    @Test
    public void featuresOfAProductAreListed() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Webshop.host(null);
            List<String> shown = features(101);
            assertTrue(shown.containsAll(List.of("Phone X 128 GB", "Ekran", "6,1 inča", "Baterija", "3.100 mAh")));
            // Product 999 has no features on the server, so the dialog shows its empty message
            // instead of a list.
            assertTrue(features(999).contains("Za ovaj proizvod nema karakteristika."));
        }
    }

    /**
     * Key and tag both get the server's field name, such as "FirstName", so the test can check
     * that field on the server user afterwards.
     */
    private static KeyValueModel property(String tag, String value) {
        KeyValueModel property = new KeyValueModel();
        property.key = tag;
        property.tag = tag;
        property.value = value;
        property.inputType = "text";
        return property;
    }

    @Test
    public void profileFieldIsChangedOnTheServer() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            AppCompatActivity host = Webshop.host("webshop-token-ana");
            ArrayList<KeyValueModel> profile = new ArrayList<>(List.of(property("FirstName", "Ana"),
                    property("LastName", "Test"), property("Email", "ana.test@example.com")));
            List<KeyValueModel> changed = new ArrayList<>();
            // The first webshop user in the server's state is fetched once, before the dialogs
            // open, and checked after each of them.
            JsonObject user = server.state().getAsJsonObject("webshop").getAsJsonArray("users").get(0).getAsJsonObject();

            // An e-mail address without "@" is refused, and the error shows under the field.
            EditProfileDialog email = new EditProfileDialog(host, profile, profile.get(2), changed::add);
            email.show();
            ValidateTextView emailField = email.findViewById(R.id.etDialogRenume);
            emailField.editText.setText("ana.example.com");
            // The keyboard's Done action submits the field, with no click on the OK button.
            emailField.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(emailField).contains("Email nije ispravan."));
            // The refused address never reaches the server, and the dialog stays open so the value
            // can be corrected.
            assertEquals("ana.test@example.com", user.get("Email").getAsString());
            assertTrue(email.isShowing());
            email.dismiss();

            // Restores the entry before the next dialog, so the profile it is given holds a valid
            // e-mail whatever the refused edit left in it.
            profile.get(2).value = "ana.test@example.com";
            EditProfileDialog name = new EditProfileDialog(host, profile, profile.get(0), changed::add);
            name.show();
            ((ValidateTextView) name.findViewById(R.id.etDialogRenume)).editText.setText("Anja");
            name.findViewById(R.id.ivOkButton).performClick();
            AppStart.idle();
            assertEquals("Anja", user.get("FirstName").getAsString());
            // The callback ran once, with the edited entry itself, and the dialog closed after the
            // save.
            assertEquals(List.of(profile.get(0)), changed);
            assertFalse(name.isShowing());
        }
    }

    @Test
    public void photoIsShownFullScreenAndCloses() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            AppCompatActivity host = Webshop.host(null);
            ImageFullScreen photo = new ImageFullScreen(host, "~/phones/phone-x.png");
            photo.show();
            ImageView image = photo.findViewById(R.id.ivProductImage);
            // The image view already has a drawable right after show(), before any load from the
            // server could have finished.
            assertNotNull(image.getDrawable());
            photo.findViewById(R.id.ivCloseImage).performClick();
            assertFalse(photo.isShowing());
            // The stand-in server holds no photos; the load is not let to end in a later test.
            Picasso.with(host).cancelRequest(image);
        }
    }
}
