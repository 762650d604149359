/*
 * Turns a push payload into a NotificationCompat.Builder. The constructor resolves the display
 * texts once, either plain or parsed as HTML. buildNotification picks a channel, then sets icons,
 * color, a big-text style, sound and action buttons. buildBigPictureStyle takes a builder and
 * replaces its style with an image style, but only when the payload image yields a bitmap. Each
 * action button gets its own PendingIntent to one of two tracker activities, and that intent
 * carries the whole payload.
 */
package app.resources;

import android.R;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.text.HtmlCompat;

import com.moengage.pushbase.activities.PushClickDialogTracker;
import com.moengage.pushbase.activities.PushTracker;
import com.moengage.pushbase.model.action.Action;

public final class NotificationBuilder
{
  public Context context;
  /**
   * Every build method reads these resolved texts rather than the raw payload texts.
   */
  private NotificationContent content;
  public int notificationId;
  /**
   * Shared with the caller; buildNotification overwrites its channelId.
   */
  public NotificationPayload pushPayload;
  public Intent intent;
  
  public NotificationBuilder(Context context, NotificationPayload pushPayload, int notificationId, Intent intent)
  {
    this.context = context;
    this.pushPayload = pushPayload;
    this.notificationId = notificationId;
    this.intent = intent;
    // Rich or HTML-formatted pushes get their texts parsed as HTML
    if ((!this.pushPayload.isRichPush) && (!this.pushPayload.htmlFormatted)) {
      // In the plain case the summary is kept as given, so it may be null or empty; the builders
      // test it before use.
      this.content = new NotificationContent(this.pushPayload.text.title, this.pushPayload.text.message, this.pushPayload.text.summary);
    } else {
      // Title and message are always parsed, but an empty summary becomes "" without being parsed.
      this.content = new NotificationContent(HtmlCompat.fromHtml(this.pushPayload.text.title, 63), HtmlCompat.fromHtml(this.pushPayload.text.message, 63), 
        StringUtils.isEmpty(this.pushPayload.text.summary) ? "" : HtmlCompat.fromHtml(this.pushPayload.text.summary, 63));
    }
  }
  
  /**
   * Returns the builder untouched when the scaled bitmap is null. Otherwise it replaces any style
   * already set and switches the builder to the rich-content channel.
   */
  public final NotificationCompat.Builder buildBigPictureStyle(NotificationCompat.Builder builder)
  {
    Bitmap localBitmap = NotificationUtils.scaleBitmapToDeviceSpecs(context, StringUtils.loadBitmap(pushPayload.imageUrl));
    if (localBitmap == null) {
      return builder;
    }
    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle().bigPicture(localBitmap);
    bigPictureStyle.setBigContentTitle(content.title);
    // From API 24 the message is always the summary line. Below that, the payload summary is used
    // if it has non-whitespace text, with the message as the fallback.
    if (Build.VERSION.SDK_INT >= 24) {
      bigPictureStyle.setSummaryText(content.message);
    } else if ((content.summary != null) && (content.summary.length() != 0) && (TextUtils.getTrimmedLength(content.summary) != 0)) {
      bigPictureStyle.setSummaryText(content.summary);
    } else {
      bigPictureStyle.setSummaryText(content.message);
    }
    builder.setStyle(bigPictureStyle).setChannelId("moe_rich_content");
    return builder;
  }
  
  public final NotificationCompat.Builder buildNotification()
  {
    // A re-notify flag forces the rich-content channel. Otherwise a channel id that
    // NotificationUtils reports as unregistered is replaced by the default one. Either way the
    // payload's channelId is rewritten for later readers.
    if (pushPayload.payload.getBoolean("moe_re_notify", false)) {
      pushPayload.channelId = "moe_rich_content";
    } else if (!NotificationUtils.isNotificationChannelRegistered(context, pushPayload.channelId)) {
      pushPayload.channelId = "moe_default_channel";
    }
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, pushPayload.channelId);
    builder.setContentTitle(content.title).setContentText(content.message);
    // Sub-text is set only when the summary has a non-whitespace character; for example "  " is
    // skipped because its trimmed length is 0.
    if ((content.summary != null) && (content.summary.length() != 0) && (TextUtils.getTrimmedLength(content.summary) != 0)) {
      builder.setSubText(content.summary);
    }
    int smallIcon;
    // Below API 21 the app icon is used as the small icon; a configured value of -1 skips
    // setSmallIcon altogether.
    if (Build.VERSION.SDK_INT < 21) {
      smallIcon = SdkConfig.getInstance().pushConfig.notification.appIcon;
    } else {
      smallIcon = SdkConfig.getInstance().pushConfig.notification.smallIcon;
    }
    if (smallIcon != -1) {
      builder.setSmallIcon(smallIcon);
    }
    // A large-icon URL in the payload is preferred; with no URL, the app icon resource is decoded.
    // A null bitmap from either source leaves the large icon unset.
    if ((Build.VERSION.SDK_INT >= 21) && (SdkConfig.getInstance().pushConfig.notification.largeIconEnabled))
    {
      Bitmap localBitmap;
      if (!StringUtils.isEmpty(pushPayload.largeIconUrl)) {
        localBitmap = StringUtils.loadBitmap(pushPayload.largeIconUrl);
      } else {
        localBitmap = BitmapFactory.decodeResource(context.getResources(), SdkConfig.getInstance().pushConfig.notification.appIcon, null);
      }
      if (localBitmap != null) {
        builder.setLargeIcon(localBitmap);
      }
    }
    if (SdkConfig.getInstance().pushConfig.notification.color != -1) {
      // The configured color is a resource id that is resolved through the context.
      builder.setColor(context.getResources().getColor(SdkConfig.getInstance().pushConfig.notification.color));
    }
    // buildBigPictureStyle can later replace this style on the same builder.
    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle().setBigContentTitle(content.title).bigText(content.message);
    if ((content.summary != null) && (content.summary.length() != 0) && (TextUtils.getTrimmedLength(content.summary) != 0)) {
      bigTextStyle.setSummaryText(content.summary);
    }
    builder.setStyle(bigTextStyle);
    if ((!StringUtils.isEmpty(pushPayload.sound)) && (!pushPayload.payload.getBoolean("moe_re_notify", false)))
    {
      Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + pushPayload.sound);
      if (soundUri != null) {
        builder.setSound(soundUri);
      }
    }
    addActions(builder);
    return builder;
  }
  
  /**
   * Buttons are added only for entries with a non-null action. The index still advances past
   * skipped entries, so each request code stays tied to the button's position in the list.
   */
  private void addActions(NotificationCompat.Builder builder)
  {
    if ((pushPayload.actionButtons == null) || (pushPayload.actionButtons.size() == 0)) {
      return;
    }
    for (int i = 0; i < pushPayload.actionButtons.size(); i++)
    {
      ActionButton actionButton = pushPayload.actionButtons.get(i);
      if (actionButton.action != null)
      {
        Intent localIntent;
        // "remindLater" actions open the reminder dialog instead of the tracker
        if ("remindLater".equals(actionButton.action.actionType))
        {
          Context localContext1 = context;
          Bundle localBundle1 = pushPayload.payload;
          int j = notificationId;
          localIntent = new Intent(localContext1, PushClickDialogTracker.class);
          localIntent.setFlags(268468224);
          localIntent.putExtras(localBundle1).putExtra("MOE_NOTIFICATION_ID", j);
        }
        else
        {
          Context localContext2 = context;
          Bundle localBundle2 = pushPayload.payload;
          int k = notificationId;
          localIntent = new Intent(localContext2, PushTracker.class);
          // A unique action string stops this Intent from matching an earlier one, so
          // PendingIntent lookup does not reuse older extras.
          localIntent.setAction(String.valueOf(System.currentTimeMillis()));
          localIntent.setFlags(268435456);
          localIntent.putExtras(localBundle2).putExtra("MOE_NOTIFICATION_ID", k);
        }
        localIntent.putExtra("moe_action_id", actionButton.actionId);
        // The action is wrapped in a one-element array under "moe_action".
        localIntent.putExtra("moe_action", new Action[] { actionButton.action });
        // The request code is notificationId + 1000 + index; for example, id 5 with the second
        // button gives 1006, so buttons of one notification get distinct PendingIntents.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId + (i + 1000), localIntent, 134217728);
        // A button whose icon does not resolve gets icon id 0.
        builder.addAction(new NotificationCompat.Action(getImageResourceId2(actionButton.icon), actionButton.title, pendingIntent));
      }
    }
  }
  
  /**
   * Looks the name up first among the app's drawables, then among the platform drawables by
   * reflection. Returns 0 for an empty name, an unknown name, or any exception.
   */
  private int getImageResourceId2(String imageName)
  {
    if (StringUtils.isEmpty(imageName)) {
      return 0;
    }
    try
    {
      int i = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
      if (i > 0) {
        return i;
      }
      // getInt(null) reads the static field; an unknown name throws and is caught below.
      i = R.drawable.class.getField(imageName).getInt(null);
      if (i > 0) {
        return i;
      }
    }
    catch (Exception e)
    {
      Logger.error("PushBase_5.0.02_NotificationBuilder getImageResourceId() : ", e);
    }
    return 0;
  }
}
