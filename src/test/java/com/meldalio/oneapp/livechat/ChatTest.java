package com.meldalio.oneapp.livechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.AvayaMessage;
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ConnectParameters;
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.UserInfo;
import com.meldalio.oneapp.commons.oachat.core.IAck;
import com.meldalio.oneapp.commons.oachat.platform.ChatManager;
import com.meldalio.oneapp.commons.oachat.platform.ResponseMethod;
import com.meldalio.oneapp.core.pushnotification.FireBaseMessagingListenerService;
import com.google.firebase.messaging.RemoteMessage;
import com.meldalio.oneapp.help.HelpTest;
import com.meldalio.oneapp.home.HomeTest;
import com.meldalio.oneapp.livechat.components.livechat.LiveChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import android.app.Dialog;
import android.widget.EditText;

import org.robolectric.shadows.ShadowDialog;

import app.resources.BaseItemAdapter;
import app.resources.BottomSheetFactory;
import app.resources.R;
import app.resources.ComponentContainer;
import app.resources.CoreComponent;
import app.resources.QuickReplyView;
import app.resources.StructuredMessage;
import app.resources.StructuredMessageItem;
import kotlin.Pair;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private final List<Pair<ResponseMethod, Object>> events = new ArrayList<>();

    /** The chat of the CMS's Avaya settings, its events collected from here on. */
    private ChatManager chat(Activity home) {
        ChatManager chat = ChatManager.Companion.getInstance(home, false, new Gson(),
                ((CoreComponent) ComponentContainer.get()).getLazyCmsDataManager().get().getLiveChat().avayaChatDetails());
        chat.responseStream().subscribe(event -> events.add(event));
        events.clear();
        return chat;
    }

    private String lastAck() {
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).getSecond() instanceof IAck) {
                IAck ack = (IAck) events.get(i).getSecond();
                return ack.getCommand() + ":" + ack.getStatus();
            }
        }
        return null;
    }

    private List<String> messages() {
        List<String> texts = new ArrayList<>();
        for (Pair<ResponseMethod, Object> event : events) {
            if (event.getSecond() instanceof AvayaMessage) {
                AvayaMessage message = (AvayaMessage) event.getSecond();
                texts.add(message.getEvent() + " " + message.getChatMessage().getUserType() + ": " + message.getChatMessage().getMessage()
                        + (message.getChatMessage().getOptions() == null ? "" : " " + message.getChatMessage().getOptions().size() + " options"));
            }
        }
        return texts;
    }

    @Test
    public void aChatOpensTakesTheUsersMessageShowsTheAgentsAnswerAndQuickRepliesSendsTheOneChosenAndEnds() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity home = HomeTest.signIn();
            ChatManager chat = chat(home);
            chat.connect(new ConnectParameters(null));
            AppStart.idle();
            assertTrue(chat.cometDConnected());
            chat.startChat(new UserInfo("profile-1", "38267000001", "Ana", "Test", "Ana Test", null));
            AppStart.idle();
            assertEquals("open:true", lastAck());
            JsonObject session = server.state().getAsJsonObject("chat").getAsJsonArray("sessions").get(0).getAsJsonObject();
            assertEquals(chat.chatIdentifier(), session.get("id").getAsString());
            assertEquals("Ana", session.getAsJsonObject("user").get("firstName").getAsString());

            server.state().getAsJsonObject("chat").getAsJsonArray("agentMessages").add(JsonParser.parseString(
                    "{\"text\": \"Hello, how can I help?\", \"quickReplies\": [\"Bills\", \"Internet\"]}"));
            chat.sendMessage("Hi", "1");
            AppStart.idle();
            assertEquals("chatsend:true", lastAck());
            assertEquals(List.of("chatReceived caller: Hi", "chatReceived agent: Hello, how can I help? 2 options"), messages());

            // The agent's quick replies as the chat's list shows them; choosing one sends it.
            AvayaMessage agent = (AvayaMessage) events.get(events.size() - 1).getSecond();
            QuickReplyView view = new QuickReplyView(home);
            new BaseItemAdapter(home).bindView(view, new StructuredMessageItem(new StructuredMessage(
                    agent.getChatMessage().getMessage(), null, agent.getChatMessage().getOptions())));
            view.setOptionClickListener(option -> chat.sendMessage(option.getText(), "2"));
            assertEquals(List.of("Hello, how can I help?", "Bills", "Internet"), AppStart.visibleTexts(view));
            AppStart.click(view, "Internet");
            AppStart.idle();
            JsonArray transcript = session.getAsJsonArray("transcript");
            assertEquals("Internet", transcript.get(2).getAsJsonObject().get("text").getAsString());

            chat.disconnectChat(false);
            AppStart.idle();
            assertEquals("calldisconnect:true", lastAck());
            assertEquals("callDisconnected system: null", messages().get(messages().size() - 1));
            assertEquals("ENDED", session.get("status").getAsString());
            chat.sendMessage("Still there?", "3");
            AppStart.idle();
            assertEquals("chatsend:false", lastAck());

            chat.terminateChat(true, "close");
            AppStart.idle();
            assertEquals("CLOSED", session.get("status").getAsString());
            assertFalse(chat.cometDConnected());
        }
    }

    @Test
    public void aChannelTheContactCentreDoesNotServeCannotConnect() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity home = HomeTest.signIn();
            ChatManager chat = chat(home);
            server.state().getAsJsonObject("chat").add("channels", new JsonArray());
            chat.connect(new ConnectParameters(null));
            AppStart.idle();
            assertEquals("subscribe:false", lastAck());
            assertEquals(ResponseMethod.ERROR, events.get(0).getFirst());
            assertFalse(chat.cometDConnected());
        }
    }

    @Test
    public void aPushWithAnAgentsMessageShowsItAsAChatNotification() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            HomeTest.signIn();
            Robolectric.buildService(FireBaseMessagingListenerService.class).create().get().onMessageReceived(
                    new RemoteMessage.Builder("agent@fcm.googleapis.com").addData("title", "Ana from support")
                            .addData("body", "Your router is fixed").build());
            AppStart.idle();
            Notification shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
            assertEquals("live_chat_messages", shown.getChannelId());
            assertEquals("Ana from support", shown.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("Your router is fixed", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
    }

    private static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppStart.click(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void fromHelpTheUserChatsChoosesAQuickReplyEndsTheChatAndAnswersTheSurvey() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity home = HelpTest.openHelp();
            // No help entry opens the chat yet: it opens where the help navigator's openUi would.
            Activity chat = AppStart.open(new BottomSheetFactory().create(home, BottomSheetFactory.Sheet.LIVE_CHAT));
            assertEquals(LiveChatActivity.class, chat.getClass());
            AppStart.idle();
            JsonObject session = server.state().getAsJsonObject("chat").getAsJsonArray("sessions").get(0).getAsJsonObject();
            assertEquals("Ana", session.getAsJsonObject("user").get("firstName").getAsString());
            assertTrue(AppStart.visibleTexts(chat).contains("In live chat"));

            server.state().getAsJsonObject("chat").getAsJsonArray("agentMessages").add(JsonParser.parseString(
                    "{\"text\": \"Hello, how can I help?\", \"quickReplies\": [\"Bills\", \"Internet\"]}"));
            ((EditText) chat.findViewById(R.id.chat_box)).setText("Hi");
            chat.findViewById(R.id.img_send).performClick();
            AppStart.idle();
            assertTrue(AppStart.visibleTexts(chat.findViewById(R.id.chat_view)).containsAll(List.of("Hi", "Hello, how can I help?", "Bills", "Internet")));
            AppStart.click(chat.findViewById(R.id.chat_view), "Internet");
            AppStart.idle();
            JsonArray transcript = session.getAsJsonArray("transcript");
            assertEquals("Internet", transcript.get(transcript.size() - 1).getAsJsonObject().get("text").getAsString());

            AppStart.click(chat, "End chat");
            clickInDialog("End it");
            AppStart.idle();
            assertEquals("ENDED", session.get("status").getAsString());
            assertTrue(AppStart.visibleTexts(chat).contains("Chat ended"));
            clickInDialog("Good");
            clickInDialog("Send");
            AppStart.idle();
            assertEquals(List.of("Good"), new Gson().fromJson(session.getAsJsonObject("survey").get("answers"), List.class));
            assertEquals("CLOSED", session.get("status").getAsString());
        }
    }
}
