/*
 * Tests the home internet's call sequences. Ticking the night line's box stores it as ACTIVE on
 * the server and leaves the box checked and enabled. When the server no longer holds that
 * sequence, the change is refused, a message shows, and the box stays unchecked. Rows are found by
 * the sequence id set as their tag, and each row's box carries the image_select id.
 */
package com.meldalio.oneapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.google.gson.JsonArray;
import com.meldalio.oneapp.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CallSequenceTest {

    private static Activity openSequences() throws Exception {
        Activity manage = ManageServiceTest.openHomeInternet();
        AppStart.click(manage, "Call sequences");
        Activity sequences = AppStart.follow(manage);
        AppStart.idle();
        return sequences;
    }

    @Test
    public void aCallSequenceIsSwitchedOnAndStaysOn() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity sequences = openSequences();
            assertTrue(AppStart.visibleTexts(sequences).toString(), AppStart.visibleTexts(sequences).contains("Night line"));

            // The row is found by its tag and then its own box, since every row's box shares one
            // id.
            sequences.findViewById(R.id.call_sequence_list).findViewWithTag("SEQ-NIGHT").findViewById(R.id.image_select).performClick();
            AppStart.idle();
            JsonArray stored = server.state().getAsJsonObject("callSettings").getAsJsonObject("callSequences").getAsJsonArray("ACC-100200");
            // The night line is taken to be the second stored sequence of the account, so index 1
            // is read.
            assertEquals("ACTIVE", stored.get(1).getAsJsonObject().get("state").getAsString());
            // The box is looked up again after idling, so the check covers the row shown once the
            // server has replied.
            CheckBox box = sequences.findViewById(R.id.call_sequence_list).findViewWithTag("SEQ-NIGHT").findViewById(R.id.image_select);
            assertTrue(box.isChecked() && box.isEnabled());
        }
    }

    @Test
    public void aRefusedChangeIsToldAndTheSequenceStaysOff() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity sequences = openSequences();
            // Removing the stored night line before the click makes the server refuse the change.
            server.state().getAsJsonObject("callSettings").getAsJsonObject("callSequences").getAsJsonArray("ACC-100200").remove(1);
            CheckBox box = sequences.findViewById(R.id.call_sequence_list).findViewWithTag("SEQ-NIGHT").findViewById(R.id.image_select);
            box.performClick();
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(sequences).toString(), AppStart.visibleTexts(sequences).contains("The call sequence could not be changed."));
            // Looked up again so the unchecked state read is the one shown after the refusal, not
            // the click's own toggle.
            box = sequences.findViewById(R.id.call_sequence_list).findViewWithTag("SEQ-NIGHT").findViewById(R.id.image_select);
            assertFalse(box.isChecked());
        }
    }
}
