/*
 * Turns help-and-support nodes into screen changes. Sub-category screens come from the screen
 * builder and bottom sheets from the sheet factory. resolveNode dispatches each resolution node by
 * type to the dialer, a web page, a deeplink or a custom-content screen. A deeplink is built by
 * filling the node's CTA template with the sid, encrypted when a config is set, and the profile's
 * MSISDN. Every resolution that starts something also records an analytics event labelled with the
 * node's title.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.helpandsupport.data.entity.HelpAndSupportDataNode;
import com.meldalio.oneapp.helpandsupport.data.entity.NodeType;
import com.meldalio.oneapp.helpandsupport.data.entity.PresentationType;

import java.io.Serializable;

public final class HelpAndSupportNavigator
  extends BaseRouter
  implements HelpAndSupportContracts.Navigator
{
  private final AnalyticsTracker2 analyticsUtil;
  /**
   * Supplies the MSISDN put into deeplink templates.
   */
  private final CmsSource profileManager;
  /**
   * Builds the intent for a bottom sheet in openUi.
   */
  private final BottomSheetFactory resolver;
  /**
   * When set, it is passed to CipherHelper.encrypt along with the sid; when null, the sid goes
   * into the template as it is.
   */
  private final AnalyticsConfig sidProvider;
  private final HelpAndSupportBuilderImpl screenProvider;
  
  public HelpAndSupportNavigator(Context context, HelpAndSupportBuilderImpl screenProvider, BottomSheetFactory resolver, CmsSource profileManager, AnalyticsConfig sidProvider, AnalyticsTracker2 analyticsUtil)
  {
    super(context);
    this.screenProvider = screenProvider;
    this.profileManager = profileManager;
    this.sidProvider = sidProvider;
    this.analyticsUtil = analyticsUtil;
    this.resolver = resolver;
  }
  
  // Fills the {sid} and {msisdn} placeholders of a link template
  private String resolveTemplate(String template, String sid)
  {
    // A null sid becomes empty so encryption and replace always get a string; for example, with no
    // config, template a={sid}&b={msisdn}, sid null and MSISDN 123, the result is a=&b=123.
    if (sid == null) {
      sid = "";
    }
    String resolvedSid = sid;
    if (sidProvider != null) {
      resolvedSid = CipherHelper.encrypt(sidProvider, sid, Boolean.valueOf(false));
    }
    String msisdn = profileManager.getMsisdn();
    // Every occurrence of each placeholder is replaced, sid first and then msisdn.
    return template.replace("{sid}", resolvedSid).replace("{msisdn}", msisdn);
  }
  
  @Override
  public final void openDeeplink(HelpAndSupportDataNode node, String sid)
  {
    String link = resolveTemplate(node.getCurrentNodeMetaData().getData().getCta(), sid);
    // The second argument is false only for links under the in-app help prefix and true for every
    // other link.
    Intent intent = IntentFactory.create(link, true ^ link.startsWith("example://help/"));
    // The activity is started and the event is tracked only when some installed activity can
    // handle the intent; otherwise nothing happens.
    if (intent.resolveActivity(mContext.getPackageManager()) != null)
    {
      mContext.startActivity(intent);
      String title = node.getTitle();
      AnalyticsTracker2 tracker = analyticsUtil;
      AnalyticsEvent event = AnalyticsEvent.create();
      event.parameters.put("label", title);
      tracker.track("deeplink_resolution", event);
    }
  }
  
  @Override
  public final void openSubCategory(HelpAndSupportDataNode node)
  {
    // Opens the sub-category screen by node id; openSubCategoryWithTitle passes a category and
    // title instead, with the same true flag.
    mContext.startActivity(screenProvider.provideSubCategoryScreen(mContext, node.getId(), true));
  }
  
  @Override
  public final void openSubCategoryWithTitle(Serializable category, CharSequence title)
  {
    mContext.startActivity(screenProvider.provideSubCategoryScreen(mContext, true, category, title));
  }
  
  @Override
  public final void openUi(BottomSheetFactory.Sheet sheet)
  {
    mContext.startActivity(resolver.create(mContext, sheet));
  }
  
  @Override
  public final void resolveNode(HelpAndSupportDataNode node, String sid)
  {
    // Each branch returns, so one node leads to at most one screen and one event.
    switch (node.getNodeType())
    {
    case RESOLUTION_CALL: 
    {
      startExternalDialingActivity(node.getCurrentNodeMetaData().getData().getNumberToCall());
      String title = node.getTitle();
      AnalyticsTracker2 tracker = this.analyticsUtil;
      AnalyticsEvent event = AnalyticsEvent.create();
      event.parameters.put("label", title);
      tracker.track("dialer_resolution", event);
      return;
    }
    case RESOLUTION_DEEPLINK: 
      openDeeplink(node, sid);
      return;
    case RESOLUTION_WEBPAGE: 
    {
      // INTERNAL pages go to openUrl directly, and any other presentation goes through
      // startExternalContent, which in this class also calls openUrl.
      if (node.getCurrentNodeMetaData().getData().getPresentationType() == PresentationType.INTERNAL) {
        openUrl(node.getCurrentNodeMetaData().getData().getWebPageURL());
      } else {
        startExternalContent(node.getCurrentNodeMetaData().getData().getWebPageURL(), this.analyticsUtil);
      }
      String title = node.getTitle();
      AnalyticsTracker2 tracker = this.analyticsUtil;
      AnalyticsEvent event = AnalyticsEvent.create();
      event.parameters.put("label", title);
      tracker.track("web_resolution", event);
      return;
    }
    case RESOLUTION_SOCIAL_SUPPORT: 
    {
      // Social support opens its own URL but records the same web_resolution event name as web
      // pages.
      startExternalContent(node.getCurrentNodeMetaData().getData().getSocialSupportURL(), this.analyticsUtil);
      String title = node.getTitle();
      AnalyticsTracker2 tracker = this.analyticsUtil;
      AnalyticsEvent event = AnalyticsEvent.create();
      event.parameters.put("label", title);
      tracker.track("web_resolution", event);
      return;
    }
    case RESOLUTION_VIDEO: 
      // Video nodes are only logged; nothing opens and no event is tracked.
      Logger3.log("Unimplemented resolution type: " + NodeType.RESOLUTION_VIDEO, new Object[0]);
      return;
    case RESOLUTION_CUSTOM_CONTENT: 
    {
      mContext.startActivity(HelpAndSupportBuilderImpl.createResolutionCustomContentIntent(mContext, node.getCurrentNodeMetaData().getData()));
      String title = node.getTitle();
      AnalyticsTracker2 tracker = this.analyticsUtil;
      AnalyticsEvent event = AnalyticsEvent.create();
      event.parameters.put("label", title);
      tracker.track("custom_content_resolution", event);
      return;
    }
    default: 
      // Unhandled types are reported rather than thrown, so the user sees nothing happen.
      Logger3.report("Unsupported resolution type: " + node.getNodeType());
      return;
    }
  }

  /** Opens the dialer with the number filled in. */
  private void startExternalDialingActivity(String number)
  {
    // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
    mContext.startActivity(new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + number)));
  }

  /** Opens the page outside the app. */
  private void startExternalContent(String url, AnalyticsTracker2 tracker)
  {
    openUrl(url);
  }
}
