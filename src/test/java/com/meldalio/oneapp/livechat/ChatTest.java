/*
 * Robolectric tests of the live chat: opening it offline, a push that posts a notification whose
 * tap opens the chat, and a full session of sending, picking a quick reply, ending the chat and
 * answering the survey. The chat's server side is the "chat" object in the StandInServer state.
 * Tests queue agent replies in its agentMessages array before acting. They then read sessions,
 * transcript, status and survey from it to check what the app sent. AppStart.idle follows each
 * action whose result is read next.
 */
package com.meldalio.oneapp.livechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.core.pushnotification.FireBaseMessagingListenerService;
import com.google.firebase.messaging.RemoteMessage;
import com.meldalio.oneapp.help.HelpTest;
import com.meldalio.oneapp.livechat.components.livechat.LiveChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import android.app.Dialog;
import android.widget.EditText;

import org.robolectric.shadows.ShadowDialog;

import app.resources.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Reaches the chat through the help screen's "Live chat" entry and fails unless it is a
     * LiveChatActivity. It idles once so the chat's start-up work has run before the caller
     * inspects it.
     */
    private static Activity openChat() throws InterruptedException {
        Activity home = HelpTest.openHelp();
        AppStart.click(home, "Live chat");
        Activity chat = AppStart.follow(home);
        assertEquals(LiveChatActivity.class, chat.getClass());
        AppStart.idle();
        return chat;
    }

    /**
     * Gson's getAsJsonObject returns the member itself, so adding through this object changes the
     * server state directly.
     */
    private static JsonObject chatState(StandInServer server) {
        return server.state().getAsJsonObject("chat");
    }

    @Test
    public void offlineTheChatSaysItIsNotConnectedAndOpensNoSession() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            // Clearing the active network before the chat opens makes the device appear offline.
            shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            Activity chat = openChat();
            assertTrue(AppStart.visibleTexts(chat).contains("Not connected"));
            // Zero sessions shows that the app opened no session on the server while offline.
            assertEquals(0, chatState(server).getAsJsonArray("sessions").size());
        }
    }

    /** The push's agent message waits at the contact centre; tapping the notification opens the chat with it. */
    @Test
    public void aPushWithAnAgentsMessageShowsANotificationThatOpensTheChat() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity home = HelpTest.openHelp();
            // The agent message is queued before the push arrives, so the chat opened from the
            // notification has a message to show; the push's data fills only the notification.
            chatState(server).getAsJsonArray("agentMessages").add(JsonParser.parseString("{\"text\": \"Your router is fixed\"}"));
            // Robolectric builds and creates the messaging service, and the test passes a
            // RemoteMessage straight to it, with title and body as data entries.
            Robolectric.buildService(FireBaseMessagingListenerService.class).create().get().onMessageReceived(
                    new RemoteMessage.Builder("agent@fcm.googleapis.com").addData("title", "Ana from support")
                            .addData("body", "Your router is fixed").build());
            AppStart.idle();
            // get(0) requires this push's notification to be the first one posted in the test.
            Notification shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
            assertEquals("live_chat_messages", shown.getChannelId());
            assertEquals("Ana from support", shown.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("Your router is fixed", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));

            // The notification's contentIntent is a PendingIntent; its shadow gives back the saved
            // Intent, which is opened as an activity in place of the user's tap.
            Activity chat = AppStart.open(shadowOf(shown.contentIntent).getSavedIntent());
            assertEquals(LiveChatActivity.class, chat.getClass());
            AppStart.idle();
            // Only the chat_view's texts are searched, so the message must appear in the
            // conversation itself.
            assertTrue(AppStart.visibleTexts(chat.findViewById(R.id.chat_view)).contains("Your router is fixed"));
        }
    }

    /**
     * Uses the latest dialog Robolectric recorded, so each call must come after the step that
     * shows the wanted dialog.
     */
    private static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppStart.click(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void fromHelpTheUserChatsChoosesAQuickReplyEndsTheChatAndAnswersTheSurvey() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity chat = openChat();
            // session is the server's live JsonObject, so later reads of its transcript, status
            // and survey see what the app's requests changed.
            JsonObject session = chatState(server).getAsJsonArray("sessions").get(0).getAsJsonObject();
            assertEquals("Ana", session.getAsJsonObject("user").get("firstName").getAsString());
            assertTrue(AppStart.visibleTexts(chat).contains("In live chat"));

            // The reply with two quick replies is queued before "Hi" is sent, so it is the answer
            // the server gives to that message.
            chatState(server).getAsJsonArray("agentMessages").add(JsonParser.parseString(
                    "{\"text\": \"Hello, how can I help?\", \"quickReplies\": [\"Bills\", \"Internet\"]}"));
            ((EditText) chat.findViewById(R.id.chat_box)).setText("Hi");
            chat.findViewById(R.id.img_send).performClick();
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(chat.findViewById(R.id.chat_view)).containsAll(List.of("Hi", "Hello, how can I help?", "Bills", "Internet")));
            AppStart.click(chat.findViewById(R.id.chat_view), "Internet");
            AppStart.idle();
            JsonArray transcript = session.getAsJsonArray("transcript");
            // The last transcript entry must be the chosen quick reply's text, which shows that
            // tapping it sent it as a message.
            assertEquals("Internet", transcript.get(transcript.size() - 1).getAsJsonObject().get("text").getAsString());

            AppStart.click(chat, "End chat");
            // Ending takes a confirmation in a dialog. After it, the session is ENDED and the
            // survey dialog is the latest one, answered by the next two clicks.
            clickInDialog("End it");
            AppStart.idle();
            assertEquals("ENDED", session.get("status").getAsString());
            assertTrue(AppStart.visibleTexts(chat).contains("Chat ended"));
            clickInDialog("Good");
            clickInDialog("Send");
            AppStart.idle();
            // Gson parses the answers into a List, so the check compares contents and order.
            // Sending the survey moves the status on from ENDED to CLOSED.
            assertEquals(List.of("Good"), new Gson().fromJson(session.getAsJsonObject("survey").get("answers"), List.class));
            assertEquals("CLOSED", session.get("status").getAsString());
        }
    }
}
