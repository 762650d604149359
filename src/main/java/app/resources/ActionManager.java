/*
 * Runs the actions attached to in-app campaign widgets. performAction switches on the action's
 * type and hands off to one private handler per type. Every handler except dismissAction first
 * checks the concrete action subclass and its required fields, and logs and returns when a check
 * fails. Navigation, call, SMS, copy and share end in Android intents or helper calls. Track
 * actions go to MoEHelper. Custom actions, and navigations other than RICH_LANDING, consult the
 * app's action callback listener from InAppCallbackManager. User-input and condition actions read
 * a rating widget from the in-app view and feed their nested actions back into performAction, so
 * actions can nest. Dismiss resets state on the shared InAppController singleton.
 */
package app.resources;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.moe.pushlibrary.MoEHelper;
import com.moe.pushlibrary.activities.MoEActivity;
import com.moengage.inapp.internal.InAppController;
import com.moengage.widgets.MoERatingBar;

import java.util.HashMap;
import java.util.Map;

import com.moengage.inapp.internal.InAppCallbackManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Calls shareText, makeCall and isValidPhoneNumber, which this class does not declare; it adds the
 * per-type dispatch and the validation that runs before each such call.
 */
public final class ActionManager extends ActionHandler {

    /**
     * Tries to perform the action based on its type.
     */
    final void performAction(Activity ctx, View view, CampaignAction action, CampaignPayload campaignPayload) {

        // Any Exception thrown by a handler stops at this catch and is only logged, so a bad
        // action never propagates to the caller. This includes ClassNotFoundException from a
        // SCREEN navigation whose class name does not exist.
        try {

            // Nested actions from USER_INPUT and CONDITION_ACTION re-enter this switch, so each
            // nested action gets the same dispatch and its own try/catch.
            switch (action.type) {

                case NAVIGATE:
                    navigate(ctx, action, campaignPayload);
                    break;

                case CALL:
                    callAction(ctx, action, campaignPayload);
                    break;

                case SMS:
                    smsAction(ctx, action, campaignPayload);
                    break;

                case COPY_TEXT:
                    copyAction(ctx, action, campaignPayload);
                    break;

                case SHARE:
                    shareAction(ctx, action, campaignPayload);
                    break;

                case TRACK_DATA:
                    trackAction(ctx, action, campaignPayload);
                    break;

                case USER_INPUT:
                    userInputAction2(ctx, view, action, campaignPayload);
                    break;

                case CONDITION_ACTION:
                    conditionAction2(ctx, view, action, campaignPayload);
                    break;

                case DISMISS:
                    dismissAction(ctx, campaignPayload, view);
                    break;

                case CUSTOM_ACTION:
                    customAction(action, campaignPayload);
                    break;

                // A type with no case here is only logged; nothing else happens.
                default:
                    Logger2.log("InApp_5.0.01_ActionManager onActionPerformed() : Not a valid action.");
            }

        } catch (Exception e) {
            Logger2.log("InApp_5.0.01_ActionManager onActionPerformed() : ", e);
        }
    }

    /**
     * The steps run in this order on the shared InAppController: removeInAppView with the view,
     * isInAppShowing set to false, the id removed from processingNudges, then onInAppDismissed with
     * the payload. afterInAppDismissed runs last, and only when an Activity is available.
     */
    private void dismissAction(final Activity context, final CampaignPayload campaignPayload, final View inAppLayout) {
        Logger2.log("InApp_5.0.01_ActionManager dismissAction() : Will try to dismiss in-app");
        // The controller is a process-wide singleton, so the field writes below change the state
        // that every other user of it sees.
        final InAppController controller = InAppController.getInstance();
        // Passes the application context rather than the Activity to removeInAppView.
        controller.removeInAppView(campaignPayload, context.getApplicationContext(), inAppLayout);
        controller.isInAppShowing = false;

        // Remove the campaign from the processing list
        final String campaignId = campaignPayload.campaignId;
        Logger2.log("InApp_5.0.01_InAppController removeProcessingNudge() : Removing campaign from processing list, id: " +
                campaignId);
        controller.processingNudges.remove(campaignId);
        controller.onInAppDismissed(campaignPayload);

        Activity currentActivity;
        // controller.currentActivity may be null, or its get() may return null. Either way the
        // local currentActivity stays null and afterInAppDismissed is skipped.
        if (controller.currentActivity == null) {
            currentActivity = null;
        } else {
            currentActivity = controller.currentActivity.get();
        }

        if (currentActivity != null) {
            InAppController.afterInAppDismissed(currentActivity);
        }
    }

    /**
     * Performs navigation action. There are different types of navigation supported by SDK.
     */
    private static void navigate(Activity ctx, CampaignAction action, CampaignPayload campaignPayload) throws ClassNotFoundException {
        Logger2.log("InApp_5.0.01_ActionManager navigateAction() : Will try to navigate user");

        // An action whose type says NAVIGATE but whose object is not a NavigateAction is rejected
        // here, before the cast below. The other handlers guard their casts the same way.
        if (!(action instanceof NavigateAction)) {
            Logger2.log("InApp_5.0.01_ActionManager navigateAction() : Not a valid navigation action. Campaign-id: " +
                    campaignPayload.campaignId);
            return;
        }

        NavigateAction navigateAction = (NavigateAction) action;

        Logger2.log("InApp_5.0.01_ActionManager navigateAction() : Navigation Action: " + navigateAction.toString());

        if (StringUtils.isEmpty(navigateAction.url)) {
            Logger2.log("InApp_5.0.01_ActionManager navigateAction() : Navigation url empty, aborting action. Campaign id: " +
                    campaignPayload.campaignId);
            return;
        }

        final ActionCallbackListener callbackListener = (ActionCallbackListener) InAppCallbackManager.getInstance().actionCallbackListener;

        // Only navigations other than RICH_LANDING are offered to the app's listener first. If
        // isHandledByApp returns true, no intent is built. A rich landing page always opens
        // MoEActivity.
        if (navigateAction.navigationType != NavigationType2.RICH_LANDING) {
            final ActionCallbackPayload callbackPayload = new ActionCallbackPayload(campaignPayload.campaignId,
                    campaignPayload.campaignName, navigateAction);

            if (callbackListener.isHandledByApp(callbackPayload)) {
                Logger2.log("InApp_5.0.01_ActionManager navigateAction() : Navigation handled by the app, " +
                        "SDK need not take any action");
                return;
            }
        }

        Intent navigationIntent = null;

        switch (navigateAction.navigationType) {

            case SCREEN:
                // The url is treated as a fully qualified Activity class name. An unknown name
                // throws ClassNotFoundException, which performAction catches and logs.
                navigationIntent = new Intent(ctx, Class.forName(navigateAction.url));
                Bundle bundle = new Bundle();

                if (navigateAction.extras != null) {

                    for (Map.Entry<String, Object> entry : navigateAction.extras.entrySet()) {
                        // Every extra is stored as a String: an Integer 7 becomes "7" and a null
                        // value becomes "null", so the target screen has to read extras with
                        // getString.
                        bundle.putString(entry.getKey(), String.valueOf(entry.getValue()));
                    }

                    // An empty extras map leaves the Intent without a Bundle.
                    if (!bundle.isEmpty()) {
                        navigationIntent.putExtras(bundle);
                    }
                }
                break;

            case RICH_LANDING:
                //Open a WebView activity to be able to show a rich landing page.
                Uri richLandingUri = buildNavigationUri(navigateAction);
                // The url, with its extras appended as query parameters, is passed to MoEActivity
                // under gcm_webUrl, together with isEmbeddedWebView set to true.
                navigationIntent = new Intent(ctx, MoEActivity.class);
                navigationIntent.putExtra("gcm_webUrl", richLandingUri.toString());
                navigationIntent.putExtra("isEmbeddedWebView", true);
                break;

            case DEEP_LINKING:
                // ACTION_VIEW lets the system pick any app that handles the URI. If none does,
                // startActivity throws, and performAction logs it.
                navigationIntent = new Intent(Intent.ACTION_VIEW, buildNavigationUri(navigateAction));
                break;
        }

        // A navigationType outside the three cases leaves the intent null, so no activity is
        // started.
        if (null != navigationIntent) {
            ctx.startActivity(navigationIntent);
        }
    }

    private static Uri buildNavigationUri(NavigateAction navigateAction) {
        Uri uri = Uri.parse(navigateAction.url);

        if (navigateAction.extras == null) {
            return uri;
        }

        Uri.Builder builder = uri.buildUpon();

        for (Map.Entry<String, Object> entry : navigateAction.extras.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }

        uri = builder.build();
        return uri;
    }

    /**
     * Tries to perform track action. It does the following:
     * <ol>
     * <li>Checks if the action can be tracked. Must be a {@link TrackDataAction}. Returns if it cannot be tracked.</li>
     * <li>Checks which type of data must be tracked. Currently the types are user attribute and event.</li>
     * <li>Asks the respective APIs to track the action.</li>
     * </ol>
     */
    private void trackAction(final Context ctx, CampaignAction action, CampaignPayload campaignPayload) {
        Logger2.log("InApp_5.0.01_ActionManager trackAction() : Will try to track data.");

        if (!(action instanceof TrackDataAction)) {
            Logger2.log("InApp_5.0.01_ActionManager trackAction() : Not a valid track action. Campaign-id: " +
                    campaignPayload.campaignId);
            return;
        }

        TrackDataAction trackAction = (TrackDataAction) action;
        final String campaignId = campaignPayload.campaignId;

        // Only EVENT and USER_ATTRIBUTE are acted on. Any other data type falls through with no
        // tracking and no log.
        switch (trackAction.dataType) {

            case EVENT:
                trackEvent2(ctx, trackAction, campaignId);
                break;

            case USER_ATTRIBUTE:
                trackUserAttribute(ctx, trackAction, campaignId);
                break;
        }
    }

    /**
     * Tracks a user attribute.
     */
    private static void trackUserAttribute(Context ctx, TrackDataAction trackUserAttributeAction, String campaignId) {
        Logger2.log("InApp_5.0.01_ActionManager trackUserAttribute() : Will try to track user attribute");

        // The name is trimmed both for this check and for the key that is stored, so a name of
        // only spaces is rejected and " age " is stored as "age".
        if (StringUtils.isEmpty(trackUserAttributeAction.name.trim())) {
            Logger2.log("InApp_5.0.01_ActionManager trackUserAttribute() : Cannot track user attribute with empty name. Campaign id: "
                    + campaignId);
            return;
        }

        MoEHelper
                .getInstance(ctx)
                .setUserAttribute(trackUserAttributeAction.name.trim(), trackUserAttributeAction.value);
    }

    /**
     * Tracks an event with the action's attributes.
     */
    private static void trackEvent2(final Context ctx, final TrackDataAction trackEventAction, final String campaignId) {
        Logger2.log("InApp_5.0.01_ActionManager trackEvent() : Will try to track event");

        if (StringUtils.isEmpty(trackEventAction.name.trim())) {
            Logger2.log("InApp_5.0.01_ActionManager trackEvent() : Event name is empty cannot track event. Campaign id: "
                    + campaignId);
            return;
        }

        // The action's attributes are copied entry by entry into a new Attributes object, so a
        // null map yields an event with no attributes. userInputAction2 calls this after adding a
        // "rating" entry.
        final Attributes attributes = new Attributes();

        if (trackEventAction.attributes != null) {
            for (Map.Entry<String, Object> attributeEntry : trackEventAction.attributes.entrySet()) {
                attributes.put(attributeEntry.getKey(), attributeEntry.getValue());
            }
        }

        MoEHelper
                .getInstance(ctx)
                .trackEvent(trackEventAction.name.trim(), attributes);
    }

    /**
     * Tries to share via intents. Checks if the captured actionType is a valid share action. Returns if not
     * and takes the respective action if yes.
     */
    private void shareAction(Activity ctx, CampaignAction action, CampaignPayload campaignPayload) {

        Logger2.log("InApp_5.0.01_ActionManager shareAction() : will try to share text");

        if (!(action instanceof ShareAction)) {
            Logger2.log("InApp_5.0.01_ActionManager shareAction() : Not a valid share action. Campaign-id: " +
                    campaignPayload.campaignId);
            return;
        }

        ShareAction shareAction = (ShareAction) action;
        Logger2.log("InApp_5.0.01_ActionManager shareAction() : Share Action: " + shareAction);

        if (StringUtils.isEmpty(shareAction.text)) {
            Logger2.log("InApp_5.0.01_ActionManager shareAction() : Text to share is empty, aborting action. Campaign id: " +
                    campaignPayload.campaignId);
            return;
        }

        // The text is shared only after the type and non-empty checks above pass.
        shareText(ctx, shareAction.text);
    }

    /**
     * Tries to copy the captured text with its label to the clipboard.
     */
    private void copyAction(Activity ctx, CampaignAction action, CampaignPayload campaignPayload) {

        Logger2.log("InApp_5.0.01_ActionManager copyAction() : will try to copy text on clipboard");

        if (!(action instanceof CopyTextAction)) {
            Logger2.log("InApp_5.0.01_ActionManager copyAction() : Not a valid copy action. Campaign-id: " +
                    campaignPayload.campaignId);
            return;
        }

        CopyTextAction copyAction = (CopyTextAction) action;
        Logger2.log("InApp_5.0.01_ActionManager copyAction() : Copy Action: " + copyAction);

        if (StringUtils.isEmpty(copyAction.text)) {
            Logger2.log("InApp_5.0.01_ActionManager copyAction() : Text to copy is empty, aborting action. Campaign id: " +
                    campaignPayload.campaignId);
            return;
        }

        // The label travels with the text to the clipboard helper.
        StringUtils.copyToClipboard(ctx, copyAction.text, copyAction.label);
    }

    /**
     * Tries to initiate the call intent. First checks for the Phone number. Calls if valid number is obtained.
     * Returns if an invalid phone number is captured.
     */
    private void callAction(Activity ctx, CampaignAction action, CampaignPayload campaignPayload) {

        Logger2.log("InApp_5.0.01_ActionManager callAction() : will try to trigger call intent");

        if (!(action instanceof CallAction)) {
            Logger2.log("InApp_5.0.01_ActionManager callAction() : Not a valid call action. Campaign-id: " +
                    campaignPayload.campaignId);
            return;
        }

        CallAction callAction = (CallAction) action;
        Logger2.log("InApp_5.0.01_ActionManager callAction() : Call Action: " + callAction);

        // An empty number and a number rejected by isValidPhoneNumber both end here, with the same
        // log message.
        if (StringUtils.isEmpty(callAction.phoneNumber) || !isValidPhoneNumber(callAction.phoneNumber)) {
            Logger2.log("InApp_5.0.01_ActionManager callAction() : Phone number is empty, aborting action. Campaign-id: " +
                    campaignPayload.campaignId);
            return;
        }

        makeCall(ctx, callAction.phoneNumber);

    }

    /**
     * Tries to initialize the sms intent. First it checks if the number and body obtained are valid, opens the intent
     * only if that is true.
     */
    private static void smsAction(Context ctx, CampaignAction action, CampaignPayload campaignPayload) {

        Logger2.log("InApp_5.0.01_ActionManager smsAction() : will try to trigger sms intent");

        if (!(action instanceof SmsAction)) {
            Logger2.log("InApp_5.0.01_ActionManager smsAction() : Not a valid sms action returning. Campaign-id: " +
                    campaignPayload.campaignId);
            return;
        }

        SmsAction smsAction = (SmsAction) action;
        Logger2.log("InApp_5.0.01_ActionManager smsAction() : Sms Action: " + smsAction);

        if (StringUtils.isEmpty(smsAction.number) || StringUtils.isEmpty(smsAction.body)) {
            Logger2.log("InApp_5.0.01_ActionManager smsAction() : Either number or body is null Campaign id: " +
                    campaignPayload.campaignId);
            return;
        }

        // ACTION_SENDTO with the smsto: scheme addresses messaging apps. A number "12345" gives
        // the URI smsto:12345, and the body is prefilled through the sms_body extra.
        Uri uri = Uri.parse("smsto:" + smsAction.number);
        Intent smsIntent = new Intent(android.content.Intent.ACTION_SENDTO, uri);
        smsIntent.putExtra("sms_body", smsAction.body);
        ctx.startActivity(smsIntent);
    }

    /**
     * After the type check, builds a payload holding the campaign id, the campaign name and the
     * action, and hands it to the app's onCustomAction on the main thread.
     */
    private void customAction(CampaignAction campaignAction, CampaignPayload campaignPayload) {
        Logger2.log("InApp_5.0.01_ActionManager customAction() : will try to trigger a custom action callback");

        if (!(campaignAction instanceof CustomAction)) {
            Logger2.log("InApp_5.0.01_ActionManager customAction() : Not a valid custom action. Camapaign-id: " +
                    campaignPayload.campaignId);
            return;
        }

        final CustomAction customAction = (CustomAction) campaignAction;

        // The listener is read on the calling thread and captured by the Runnable below.
        final ActionCallbackListener callbackListener = (ActionCallbackListener) InAppCallbackManager.getInstance().actionCallbackListener;

        final InAppController controller = InAppController.getInstance();
        // The callback runs later via mainThreadHandler.post, so onCustomAction has not been
        // called yet when customAction returns.
        controller.mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                callbackListener.onCustomAction(new ActionCallbackPayload(campaignPayload.campaignId,
                        campaignPayload.campaignName, customAction));
            }
        });
    }

    /**
     * Captures the user input and performs the nested actions with it.
     */
    private void userInputAction2(Activity ctx, View view, CampaignAction action, CampaignPayload campaignPayload) {

        Logger2.log("InApp_5.0.01_ActionManager userInputAction() : Will try to capture user input.");

        if (!(action instanceof UserInputAction)) {
            Logger2.log("InApp_5.0.01_ActionManager userInputAction() : Not a valid User-Input action returning. " +
                    "Campaign-id:" + campaignPayload);
            return;
        }

        UserInputAction userInputAction = (UserInputAction) action;
        Logger2.log("InApp_5.0.01_ActionManager userInputAction() : User Input Action: " + userInputAction);

        // Only RATING input is handled; any other input type does nothing.
        switch (userInputAction.inputType) {

            case RATING:
                // The view id is the widgetId offset by 30000, so widgetId 5 looks up view id
                // 30005. conditionAction2 applies the same offset.
                final int ratingId = userInputAction.widgetId + 30000;
                View ratingView = view.findViewById(ratingId);

                if (ratingView == null) {
                    Logger2.log("InApp_5.0.01_ActionManager userInputAction() : Did not find widget with the given id.");
                    return;
                }

                if (!(ratingView instanceof MoERatingBar)) {
                    Logger2.log("InApp_5.0.01_ActionManager userInputAction() : Given view is not a rating widget.");
                    return;
                }

                final MoERatingBar moERatingBar = (MoERatingBar) ratingView;
                // The rating is read once, before the sub-actions run, so every sub-action sees
                // the same value.
                final float rating = moERatingBar.getRating();

                for (CampaignAction subAction : userInputAction.actions) {

                    // TRACK_DATA sub-actions are handled inline so that the rating can be
                    // attached. The cast relies on the type field alone.
                    if (subAction.type == ActionType2.TRACK_DATA) {
                        final TrackDataAction trackDataAction = (TrackDataAction) subAction;

                        switch (trackDataAction.dataType) {

                            case EVENT:
                                if (trackDataAction.attributes == null) {
                                    // The "rating" entry is written into the action's own map,
                                    // which is created when null, so the entry stays on the action
                                    // after this call and a later run overwrites it.
                                    trackDataAction.attributes = new HashMap<>();
                                }
                                trackDataAction.attributes.put("rating", rating);
                                trackEvent2(ctx, trackDataAction, campaignPayload.campaignId);
                                break;

                            case USER_ATTRIBUTE:
                                // For a user attribute the rating itself becomes the value; for
                                // example, the attribute named "score" is set to 4.0.
                                MoEHelper.getInstance(ctx).setUserAttribute(trackDataAction.name.trim(), rating);
                                break;
                        }

                    } else {
                        // Any other sub-action type goes back through performAction with the same
                        // view and payload.
                        performAction(ctx, view, subAction, campaignPayload);
                    }
                }
                break;
        }
    }

    /**
     * Evaluates each condition against the rating widget's value and performs the actions
     * of every condition that is satisfied.
     */
    private void conditionAction2(Activity ctx, View view, CampaignAction action, CampaignPayload campaignPayload) {

        try {

            Logger2.log("InApp_5.0.01_ActionManager conditionAction() : Will try to perform actionType based on condition.");

            if (!(action instanceof ConditionAction)) {
                Logger2.log("InApp_5.0.01_ActionManager conditionAction() : Not a valid Condition actionType. " +
                        "Will return. Campaign-id: " + campaignPayload.campaignId);
                return;
            }

            ConditionAction conditionAction = (ConditionAction) action;
            Logger2.log("InApp_5.0.01_ActionManager conditionAction() : Condition Action: " + conditionAction);

            // Uses the same offset of 30000 as userInputAction2 to find the widget.
            View widgetView = view.findViewById(conditionAction.widgetId + 30000);

            if (widgetView == null) {
                Logger2.log("InApp_5.0.01_ActionManager userInputAction() : Did not find widget with the given id.");
                return;
            }

            if (!(widgetView instanceof MoERatingBar)) {
                Logger2.log("InApp_5.0.01_ActionManager userInputAction() : Given view is not a rating widget.");
                return;
            }

            float rating = ((MoERatingBar) widgetView).getRating();

            // The evaluation data is a single-key object, such as {"rating":4.0} for four stars.
            JSONObject eventPayload = new JSONObject();
            eventPayload.put("rating", rating);

            for (ConditionFilter conditionFilter : conditionAction.conditions) {

                JSONObject jsonObject = conditionFilter.filter;

                JSONObject dataPointJsonObject = new JSONObject();
                // Each condition's filter is wrapped as
                // {"filter_operator":"and","filters":[filter]}, so each condition is tested on its
                // own against the rating.
                dataPointJsonObject.put("filter_operator", "and");

                JSONArray dataPointFilterArray = new JSONArray();
                dataPointFilterArray.put(jsonObject);

                dataPointJsonObject.put("filters", dataPointFilterArray);

                FilterEvaluator filterEvaluator = new FilterEvaluator(dataPointJsonObject, eventPayload);

                // Conditions are independent. When several match, the actions of each matching
                // condition run in list order, and running them does not stop later conditions
                // from being checked.
                if (filterEvaluator.evaluate()) {
                    for (CampaignAction nestedAction : conditionFilter.actions) {
                        performAction(ctx, view, nestedAction, campaignPayload);
                    }
                }
            }

        } catch (Exception e) {
            // JSON or filter-evaluation failures end here and skip the remaining conditions.
            // Failures inside nested actions are already caught within performAction.
            Logger2.log("InApp_5.0.01_ActionManager conditionAction() : ", e);
        }
    }
}
