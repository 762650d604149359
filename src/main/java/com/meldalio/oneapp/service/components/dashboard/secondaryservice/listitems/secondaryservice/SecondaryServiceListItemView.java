/*
 * Renders one dashboard card for a secondary service and lets a presenter drive it through the
 * contract's callbacks. bind resets the card, records the model's source and hands the model to
 * the presenter, while showLoading, showError and showData each redraw the whole card for one
 * state and updateContact, updateContactBitmap and updatePhoneNumber refresh single parts. The
 * presenter must be set through setPresenter before bind, and bindToLifecycle should run before
 * showData because each notification view built there receives the stored lifecycle stream.
 * Notification and daily cost views come from a shared pool in showData and go back to it in
 * onViewRecycled, so the same child views move between cards.
 */
package com.meldalio.oneapp.service.components.dashboard.secondaryservice.listitems.secondaryservice;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.core.data.entity.Scene;
import com.meldalio.telekomme.R;
import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.ContactDisplayView;
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwStatus;
import com.meldalio.oneapp.service.components.dashboard.secondaryservice.listitems.shimmer.ShimmerListItemView;
import com.meldalio.oneapp.service.components.dashboard.servicenotificationinline.ServiceNotificationInlineView;
import com.meldalio.oneapp.service.components.manageservice.elements.DailyCostView;
import com.meldalio.oneapp.service.data.entities.service.details.DailyCost;
import com.meldalio.oneapp.serviceinterface.data.IServiceNotification;
import com.meldalio.oneapp.serviceinterface.data.NotificationType;
import com.meldalio.oneapp.serviceinterface.data.ServiceMeta;

import java.util.ArrayList;
import java.util.List;

import app.resources.Bindable;
import app.resources.AnimationFactory;
import app.resources.BaseListItemView;
import app.resources.BenefitsServiceBuilder;
import app.resources.CardClickAction;
import app.resources.ComponentContainer;
import app.resources.ServiceScreenVisitor;
import app.resources.ItemChange;
import app.resources.ItemSource;
import app.resources.ItemStyler;
import app.resources.LanguageService;
import app.resources.LifecycleAwareView;
import app.resources.LifecycleEvent;
import app.resources.ListItemStyle;
import app.resources.Logger3;
import app.resources.NameFormatter;
import app.resources.OverlayBackground;
import app.resources.OverlayState;
import app.resources.SceneProvider;
import app.resources.SecondaryServiceContract;
import app.resources.ServiceBuilder;
import app.resources.ServiceItemPayload;
import app.resources.ServiceListItemModel;
import app.resources.ServiceViewHelper;
import app.resources.ServiceViewModel;
import app.resources.ServiceViewPool;
import app.resources.Strings;
import app.resources.ThrottledClickListener;
import app.resources.ExtrasClickAction;
import app.resources.RetryClickAction;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import io.reactivex.Observable;
import javax.inject.Inject;
import androidx.core.os.TraceCompat;
import androidx.core.content.ContextCompat;

public class SecondaryServiceListItemView extends BaseListItemView implements
        SecondaryServiceContract.View, Bindable, LifecycleAwareView, SceneProvider {

    /**
     * Casts the argument to ServiceListItemModel, so any other type throws ClassCastException,
     * while null leaves the card untouched. resetView runs before the presenter sees the new
     * model, and itemSource is stored before attach so getItemSource already reports the new
     * source during that call. Card taps go through a ThrottledClickListener built with 700 and a
     * CardClickAction that holds this view.
     */
    @Override
    public final void bind(Object obj) {
        ServiceListItemModel serviceListItemModel = (ServiceListItemModel) obj;
        TraceCompat.beginSection("SecondaryServiceListItemView::Bind");
        if (serviceListItemModel != null) {
            resetView();
            this.itemSource = serviceListItemModel.source;
            this.presenter.attach(serviceListItemModel);
            setOverlay(new OverlayState(serviceListItemModel.overlayVisible));
            setOnClickListener(new ThrottledClickListener(700, new CardClickAction(this)));
            TraceCompat.endSection();
        }
    }

    /**
     * The view fields marked BindView are filled by ButterKnife.bind in the constructor and are
     * null before it runs.
     */
    @BindView(R.id.dashboard_contact_image)
    ContactDisplayView mContactImageDisplayContainer;
    @BindView(R.id.dashboard_contact_name)
    ContactDisplayView mContactNameDisplayContainer;
    @BindView(R.id.dashboard_dot)
    View mDotIndication;
    @BindView(R.id.dashboard_error_retry)
    TextView mErrorRetryText;
    @BindView(R.id.dashboard_hgw_bundle_badge)
    ImageView mHgwBundleBadge;
    @BindView(R.id.dashboard_hgw_service_image)
    ImageView mHgwServiceImage;
    @BindView(R.id.dashboard_label_contact)
    TextView mLabelContact;
    @BindView(R.id.dashboard_label_default)
    TextView mLabelDefault;
    @BindView(R.id.dashboard_loading)
    AppProgressBar mLoadingView;
    @BindView(R.id.dashboard_overlay)
    View mOverLayContainer;
    /**
     * Injected fields are filled by the inject call in the constructor. None of them is usable
     * before the constructor has finished.
     */
    @Inject
    public NameFormatter mPhoneNumberTool;
    @BindView(R.id.dashboard_profile_loader)
    ShimmerListItemView mProfileLoader;
    @BindView(R.id.dashboard_right_arrow)
    View mRightArrow;
    @BindView(R.id.dashboard_roaming_icon)
    ImageView mRoamingIcon;
    @BindView(R.id.dashboard_secured_badge)
    LinearLayout mSecuredBadge;
    @Inject
    public ServiceBuilder mServiceBuilder;
    @BindView(R.id.dashboard_service_icon)
    ImageView mServiceIcon;
    @BindView(R.id.dashboard_service_image)
    ImageView mServiceImage;
    @BindView(R.id.dashboard_service_line)
    ConstraintLayout mServiceLine;
    /**
     * Shared pool whose stacks supply notification and daily cost views in showData and take them
     * back in onViewRecycled.
     */
    @Inject
    public ServiceViewPool mServiceViewPool;
    @BindView(R.id.dashboard_extras)
    LinearLayout mServicesExtrasContainer;
    @BindView(R.id.dashboard_usage_label)
    TextView mSimpleUsageLabel;
    @BindView(R.id.dashboard_usage_value)
    TextView mSimpleUsageValue;
    @BindView(R.id.dashboard_usage_indicator)
    LinearLayout mUsageIndicatorCnt;
    @BindView(R.id.dashboard_phone_number)
    TextView mPhoneNumber;

    /**
     * Stored by bindToLifecycle and passed to every notification view that showData adds. It stays
     * null until that call.
     */
    protected Observable<LifecycleEvent> lifecycle;

    /**
     * Not assigned by the constructor. Every method that calls into the presenter needs
     * setPresenter to have run first.
     */
    protected SecondaryServiceContract.Presenter presenter;


    @Inject
    public LanguageService mLanguageService;
    /**
     * Overwritten by bind and by each show method and returned unchanged by getItemSource.
     */
    private ItemSource itemSource;
    /**
     * Passed to ItemStyler at the end of each show method and to OverlayBackground in setOverlay.
     * It is null until setItemState is called.
     */
    private ListItemStyle.ItemState itemState;

    /**
     * Created once in the constructor around this view and used for contact text, loading,
     * suspended state and reset.
     */
    private final ServiceViewHelper helper;

    public void setPresenter(SecondaryServiceContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void setItemState(ListItemStyle.ItemState itemState) {
        this.itemState = itemState;
    }

    /**
     * Order matters here. Views are inflated and bound first so that the later listener setup
     * finds mErrorRetryText. The container render call must fill mServiceBuilder before the next
     * line casts it and calls inject. The fixed tag marks this view for code that finds cards by
     * tag.
     */
    public SecondaryServiceListItemView(Context context) {
        super(context);
        TraceCompat.beginSection("SecondaryServiceListItemView::create");
        ButterKnife.bind(inflate(context, Strings.Layout.SECONDARY_SERVICE_ITEM, this));
        ((ServiceScreenVisitor) ComponentContainer.get()).render(this);
        ((BenefitsServiceBuilder) mServiceBuilder).inject(this);
        mErrorRetryText.setOnClickListener(new RetryClickAction(this));
        ServiceViewHelper serviceViewHelper = new ServiceViewHelper(this);
        this.helper = serviceViewHelper;
        setTag("RESIDENTIAL-SERVICES-CARD-OR-PACKAGE-VIEW");
        TraceCompat.endSection();
    }

    /**
     * Passing true hides the service line and the extras container (GONE, 8) and shows the shimmer
     * loader. Passing false does the reverse. Every show method passes false before it finishes.
     */
    @Override
    public final void setPlaceholderVisible(boolean visible) {
        int i;
        this.mServiceLine.setVisibility(!visible ? 0 : 8);
        LinearLayout linearLayout = this.mServicesExtrasContainer;
        if (!visible) {
            i = 0;
        } else {
            i = 8;
        }
        linearLayout.setVisibility(i);
        LinearLayout linearLayout2 = this.mServicesExtrasContainer;
        if (!visible) {
            i = 0;
        } else {
            i = 8;
        }
        linearLayout2.setVisibility(i);
        this.mProfileLoader.setVisibility(!visible ? 8 : 0);
    }

    /**
     * The helper binds the contact twice, once before the labels are decided and once afterwards
     * with a flag that says whether a contact name is shown. With no contact the default label and
     * the plain icon appear. A non-empty display name replaces the default label, and an empty
     * name falls back to the default label.
     */
    @Override
    public final void updateContact(ServiceListItemModel serviceListItemModel) {
        TraceCompat.beginSection("SecondaryServiceListItemView::contactUI");
        this.helper.bindContact(serviceListItemModel.meta, this.mPhoneNumberTool);
        if (serviceListItemModel.viewModel.contact == null) {
            this.mLabelContact.setText("");
            this.mLabelContact.setVisibility(8);
            this.mLabelDefault.setVisibility(0);
            updateContactBitmap(null);
        } else if (!serviceListItemModel.viewModel.contact.displayName.isEmpty()) {
            this.mLabelContact.setText(serviceListItemModel.viewModel.contact.displayName);
            this.mLabelContact.setVisibility(0);
            this.mLabelDefault.setVisibility(8);
        } else {
            this.mLabelContact.setText("");
            this.mLabelContact.setVisibility(8);
            this.mLabelDefault.setVisibility(0);
        }
        // A photo is requested from the presenter only when the contact exists and has one. A
        // contact without a photo clears the image back to the icon. With no contact the image was
        // already cleared above.
        if (serviceListItemModel.viewModel.contact != null && serviceListItemModel.viewModel.contact.hasPhoto) {
            this.presenter.loadContact(serviceListItemModel.viewModel.contact);
        } else if (serviceListItemModel.viewModel.contact != null) {
            updateContactBitmap(null);
        }
        boolean z = false;
        ServiceViewHelper serviceViewHelper = this.helper;
        ServiceMeta serviceMeta = serviceListItemModel.meta;
        // The flag is true only in the non-empty display name branch, because the other two
        // branches set the label text to "". For example, a contact named "Anna" gives true, and a
        // contact with an empty name gives false.
        if (!(this.mLabelContact.getText() == null || this.mLabelContact.getText().length() == 0)) {
            z = true;
        }
        serviceViewHelper.bindContact(serviceMeta, z, this.mPhoneNumberTool);
        TraceCompat.endSection();
    }

    /**
     * A non-null bitmap replaces the service icon with the contact image. Null shows the icon and
     * hides the image, so a missing photo never leaves an earlier card's picture behind.
     */
    @Override
    public final void updateContactBitmap(Bitmap bitmap) {
        TraceCompat.beginSection("SecondaryServiceListItemView::updateContactBitmap");
        if (bitmap != null) {
            this.mServiceImage.setImageBitmap(bitmap);
            this.mServiceIcon.setVisibility(8);
            this.mServiceImage.setVisibility(0);
        } else {
            this.mServiceIcon.setVisibility(0);
            this.mServiceImage.setVisibility(8);
        }
        TraceCompat.endSection();
    }

    /**
     * Only the contact part of the card is refreshed. Usage, notifications and state views are
     * left as they are.
     */
    @Override
    public final void setModel(ServiceListItemModel serviceListItemModel) {
        updateContact(serviceListItemModel);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    /**
     * Builds a fresh list of eight views on each call, in a fixed order, for whatever animates the
     * card.
     */
    @Override
    public final List<View> getAnimatedViews() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.mServiceLine);
        arrayList.add(this.mLabelDefault);
        arrayList.add(this.mLabelContact);
        arrayList.add(this.mUsageIndicatorCnt);
        arrayList.add(this.mSimpleUsageValue);
        arrayList.add(this.mSimpleUsageLabel);
        arrayList.add(this.mLoadingView);
        arrayList.add(this.mRightArrow);
        return arrayList;
    }

    /**
     * Returns only the two label views, the default label and the contact label, in a new list.
     */
    @Override
    public final List<View> getTextViews() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.mLabelDefault);
        arrayList.add(this.mLabelContact);
        return arrayList;
    }

    /**
     * With true, the name container and the retry text each get half of the service line's current
     * width minus the margin. For example, a 600 px line with a 40 px margin leaves 560 px, so
     * each gets 280 px. With false, the name width goes to 0 and both heights and the retry width
     * go to wrap content (-2). Because the width is read from the laid-out service line, its value
     * depends on a layout pass having happened.
     */
    private void setNameDisplayWidth(boolean z) {
        ViewGroup.LayoutParams layoutParams;
        TraceCompat.beginSection("SecondaryServiceListItemView::setNameDisplayWidth");
        int availableWidth = this.mServiceLine.getWidth() - getViewContext().getResources().getDimensionPixelSize(Strings.Dimen.SERVICE_LINE_MARGIN);
        ViewGroup.LayoutParams layoutParams2 = this.mContactNameDisplayContainer.getLayoutParams();
        if (z) {
            // name and retry text share the line half and half
            layoutParams2.width = availableWidth / 2;
            this.mContactNameDisplayContainer.setLayoutParams(layoutParams2);
            layoutParams = this.mErrorRetryText.getLayoutParams();
            layoutParams.width = layoutParams2.width;
        } else {
            layoutParams2.width = 0;
            layoutParams2.height = -2;
            this.mContactNameDisplayContainer.setLayoutParams(layoutParams2);
            layoutParams = this.mErrorRetryText.getLayoutParams();
            layoutParams.width = -2;
            layoutParams.height = -2;
        }
        this.mErrorRetryText.setLayoutParams(layoutParams);
        requestLayout();
        this.helper.reset();
        TraceCompat.endSection();
    }

    /**
     * The flag z first clears the child views. The card then shows the contact and the full-width
     * name and hides the notification background, retry text, extras, usage and label. It then
     * shows the arrow and the progress bar and starts the loading animation only when progressView
     * exists.
     */
    @Override
    public final void showLoading(boolean z, ServiceListItemModel serviceListItemModel) {
        TraceCompat.beginSection("SecondaryServiceListItemView::showLoading");
        this.itemSource = serviceListItemModel.source;
        if (z) {
            clearViews(this);
        }
        updateContact(serviceListItemModel);
        setNameDisplayWidth(false);
        updateNotificationState(null);
        this.mErrorRetryText.setVisibility(8);
        this.mServicesExtrasContainer.removeAllViews();
        this.mServicesExtrasContainer.setVisibility(8);
        this.helper.setLoading(false);
        this.mSimpleUsageLabel.setVisibility(8);
        this.mUsageIndicatorCnt.setVisibility(8);
        this.mRightArrow.setVisibility(0);
        this.mLoadingView.setVisibility(0);
        // onAttachedToWindow starts this animation again for a card that is attached while still
        // loading.
        if (this.mLoadingView.progressView != null) {
            this.mLoadingView.progressView.startAnimation((Animation) AnimationFactory.createLoadingAnimation());
        }
        setPlaceholderVisible(false);
        ItemStyler.INSTANCE.apply(getViewContext(), ListItemStyle.ViewStyle.WHITE, this.itemState, this);
        TraceCompat.endSection();
    }

    /**
     * Unlike showLoading, the contact is not refreshed here. The name shares the line with the
     * visible retry text, whose listener was set in the constructor. The arrow, usage and extras
     * are hidden, the loading animation is cleared and the helper's loading flag is set to true.
     */
    @Override
    public final void showError(boolean z, ServiceListItemModel serviceListItemModel) {
        TraceCompat.beginSection("SecondaryServiceListItemView::showError");
        this.itemSource = serviceListItemModel.source;
        if (z) {
            clearViews(this);
        }
        setNameDisplayWidth(true);
        updateNotificationState(null);
        this.mServicesExtrasContainer.removeAllViews();
        this.mServicesExtrasContainer.setVisibility(8);
        this.mRightArrow.setVisibility(8);
        this.mSimpleUsageLabel.setVisibility(8);
        this.mUsageIndicatorCnt.setVisibility(8);
        this.mLoadingView.setVisibility(8);
        if (this.mLoadingView.progressView != null) {
            this.mLoadingView.progressView.clearAnimation();
        }
        this.mErrorRetryText.setVisibility(0);
        this.helper.setLoading(true);
        setPlaceholderVisible(false);
        ItemStyler.INSTANCE.apply(getViewContext(), ListItemStyle.ViewStyle.WHITE, this.itemState, this);
        TraceCompat.endSection();
    }

    /**
     * Redraws the full data state. It sets the usage value and label, the dot, the extras built
     * from pooled views, roaming, the name, the icon, home gateway mode and image, the suspended
     * flag, the notification colours, padding and clickability. It ends by hiding the loading and
     * error views.
     */
    @Override
    public final void showData(boolean z, ServiceListItemModel serviceListItemModel) {
        boolean z2 = true;
        TraceCompat.beginSection("SecondaryServiceListItemView::showData");
        this.itemSource = serviceListItemModel.source;
        if (z) {
            clearViews(this);
        }
        setNameDisplayWidth(false);
        // A null usage value hides both the value and the whole usage indicator, while a null
        // label hides only the label.
        if (serviceListItemModel.viewModel.usageValue == null) {
            this.mSimpleUsageValue.setText("");
            this.mSimpleUsageValue.setVisibility(8);
            this.mUsageIndicatorCnt.setVisibility(8);
        } else {
            this.mSimpleUsageValue.setText(serviceListItemModel.viewModel.usageValue);
            this.mSimpleUsageValue.setVisibility(0);
            this.mUsageIndicatorCnt.setVisibility(0);
        }
        if (serviceListItemModel.viewModel.usageLabel == null) {
            this.mSimpleUsageLabel.setText("");
            this.mSimpleUsageLabel.setVisibility(8);
        } else {
            this.mSimpleUsageLabel.setText(serviceListItemModel.viewModel.usageLabel);
            this.mSimpleUsageLabel.setVisibility(0);
        }
        this.mDotIndication.setVisibility(serviceListItemModel.viewModel.dotVisible ? 0 : 8);
        // The inline notification takes priority over the plain one. The chosen notification later
        // decides the suspended flag, the background colour, the start padding and whether the
        // extras container is clickable.
        IServiceNotification iServiceNotification = serviceListItemModel.viewModel.inlineNotification != null ? serviceListItemModel.viewModel.inlineNotification : serviceListItemModel.viewModel.notification;
        this.mServicesExtrasContainer.removeAllViews();
        // A notification view is added when either notification is present, and both are passed to
        // it.
        if (!(serviceListItemModel.viewModel.notification == null && serviceListItemModel.viewModel.inlineNotification == null)) {
            ViewGroup viewGroup = this.mServicesExtrasContainer;
            ServiceViewPool serviceViewPool = this.mServiceViewPool;
            // reuse a pooled view when one is available
            ServiceNotificationInlineView serviceNotificationInlineView = (ServiceNotificationInlineView) (serviceViewPool.notificationViews.isEmpty() ? null
                    : (View) serviceViewPool.notificationViews.pop());
            Logger3.log("From serviceview Pool : serviceNotificationInlineView is " + serviceNotificationInlineView);
            // A pooled view may still be attached to the card it came from. Android throws if
            // addView receives a child that already has a parent, so the view is detached first.
            if (serviceNotificationInlineView != null) {
                if (serviceNotificationInlineView.getParent() != null) {
                    ((ViewGroup) serviceNotificationInlineView.getParent()).removeView(serviceNotificationInlineView);
                }
            } else {
                serviceNotificationInlineView = new ServiceNotificationInlineView(getViewContext());
            }
            // reset clears state left from the previous card before the new notification data is
            // shown.
            serviceNotificationInlineView.reset();
            serviceNotificationInlineView.showNotification(serviceListItemModel.viewModel.notification, serviceListItemModel.viewModel.subtitle, serviceListItemModel.meta, serviceListItemModel.viewModel.inlineNotification, serviceListItemModel.viewModel.actionLabel, serviceListItemModel.viewModel.actionListener);
            // The stored lifecycle is handed to the child as it is, so it is still null here if
            // bindToLifecycle has not been called.
            serviceNotificationInlineView.bindToLifecycle(this.lifecycle);
            viewGroup.addView(serviceNotificationInlineView);
            this.mServicesExtrasContainer.setVisibility(0);
        }
        // A daily cost view is added only when the details and their daily cost are both non-null.
        // It goes after any notification view in the same container.
        if (!(serviceListItemModel.details == null || serviceListItemModel.details.getDailyCost() == null)) {
            ViewGroup viewGroup2 = this.mServicesExtrasContainer;
            DailyCost dailyCost = serviceListItemModel.details.getDailyCost();
            ServiceViewPool serviceViewPool = this.mServiceViewPool;
            DailyCostView dailyCostView = (DailyCostView) (serviceViewPool.dailyCostViews.isEmpty() ? null
                    : (View) serviceViewPool.dailyCostViews.pop());
            Logger3.log("From serviceview Pool : dailyCostView is " + dailyCostView);
            // The same detach rule applies as for pooled notification views, and a new
            // DailyCostView is created only when the pool is empty.
            if (dailyCostView != null) {
                if (dailyCostView.getParent() != null) {
                    ((ViewGroup) dailyCostView.getParent()).removeView(dailyCostView);
                }
            } else {
                dailyCostView = new DailyCostView(getViewContext());
            }
            dailyCostView.setViewType(DailyCostView.defaultViewType());
            dailyCostView.setData(dailyCost);
            viewGroup2.addView(dailyCostView);
            this.mServicesExtrasContainer.setVisibility(0);
        }
        // The container was emptied above, so if neither extra was added it is hidden instead of
        // keeping its padding and background.
        if (this.mServicesExtrasContainer.getChildCount() == 0) {
            this.mServicesExtrasContainer.setVisibility(8);
        }
        // The roaming icon needs both the model's roaming flag and the presenter's permission.
        if (serviceListItemModel.viewModel.roaming && this.presenter.isRoamingAllowed()) {
            this.mRoamingIcon.setVisibility(0);
        } else {
            this.mRoamingIcon.setVisibility(8);
        }
        // Unavailable services show a translated fixed label, and all others show the name
        // formatted with the injected formatter.
        String formattedName = ((ServiceViewModel) serviceListItemModel.viewModel).isUnavailable() ? mLanguageService.translate(Strings.Keys.SERVICE_NAME_LABEL, new Object[0]).toString() : serviceListItemModel.meta.getFormattedName(this.mPhoneNumberTool);
        if (Boolean.valueOf(z).booleanValue()) {
            clearViews(this);
        }
        ServiceViewHelper.setPhoneText(this.mPhoneNumber, formattedName);
        // The paused icon is used only when a gateway response exists and its status is PAUSED.
        // Every other case takes the icon for the service meta.
        if (serviceListItemModel.hgwResponse == null || serviceListItemModel.hgwResponse.getStatus() != HgwStatus.PAUSED) {
            this.mServiceIcon.setImageResource(ServiceViewHelper.iconFor(serviceListItemModel.meta));
        } else {
            this.mServiceIcon.setImageResource(Strings.Drawable.ICON_PAUSED);
        }
        // setHgwMode always hides the bundle badge, so the badge is shown again only afterwards,
        // when a gateway response exists and the meta has a bundle resource id that is non-null
        // and not 0.
        setHgwMode(serviceListItemModel.hgwResponse != null);
        if (serviceListItemModel.hgwResponse != null && serviceListItemModel.meta != null && serviceListItemModel.meta.getBundleResId() != null && serviceListItemModel.meta.getBundleResId().intValue() != 0) {
            this.mHgwBundleBadge.setVisibility(0);
            this.mHgwBundleBadge.setImageResource(serviceListItemModel.meta.getBundleResId().intValue());
        }
        // When there is no gateway response or no images, an empty path goes to the loader.
        // Otherwise the icon path from the response is loaded.
        if (serviceListItemModel.hgwResponse == null || serviceListItemModel.hgwResponse.getImages() == null) {
            loadHgwImage("");
        } else {
            loadHgwImage(serviceListItemModel.hgwResponse.getImages().getIcon());
        }
        ServiceViewHelper serviceViewHelper = this.helper;
        // z2 starts as true and stays true only when the chosen notification has the type
        // SUSPENDED_SERVICE. A null notification or null type gives false.
        if (iServiceNotification == null || iServiceNotification.notificationType() == null || iServiceNotification.notificationType() != NotificationType.SUSPENDED_SERVICE) {
            z2 = false;
        }
        serviceViewHelper.setSuspended(z2);
        updateNotificationState(iServiceNotification);
        // The start padding comes from the dimension resource the presenter picks for this
        // notification. The end padding is fixed, and top and bottom are zero.
        this.mServicesExtrasContainer.setPadding(getResources().getDimensionPixelOffset(this.presenter.getNotificationPadding(iServiceNotification).intValue()), 0, getResources().getDimensionPixelOffset(Strings.Dimen.PADDING_END), 0);
        // setOnClickListener marks a view clickable even when given null, so the non-clickable
        // branch also resets clickable to stop the container from taking taps meant for the card.
        if (this.presenter.isNotificationClickable(iServiceNotification)) {
            this.mServicesExtrasContainer.setOnClickListener(new ExtrasClickAction(this));
        } else {
            this.mServicesExtrasContainer.setOnClickListener(null);
            this.mServicesExtrasContainer.setClickable(false);
        }
        this.helper.setLoading(false);
        this.mErrorRetryText.setVisibility(8);
        this.mLoadingView.setVisibility(8);
        if (this.mLoadingView.progressView != null) {
            this.mLoadingView.progressView.clearAnimation();
        }
        setPlaceholderVisible(false);
        ItemStyler.INSTANCE.apply(getViewContext(), ListItemStyle.ViewStyle.WHITE, this.itemState, this);
        TraceCompat.endSection();
    }

    /**
     * Gateway mode swaps the contact image for the gateway image and the secured badge. Both modes
     * hide the bundle badge, which showData re-shows when it applies.
     */
    private void setHgwMode(boolean isActive) {
        this.mContactImageDisplayContainer.setVisibility(isActive ? 8 : 0);
        this.mHgwServiceImage.setVisibility(isActive ? 0 : 8);
        this.mSecuredBadge.setVisibility(isActive ? 0 : 8);
        this.mHgwBundleBadge.setVisibility(8);
    }

    /**
     * Picasso loads the path into the gateway image and uses the same placeholder while loading
     * and on error. An error leaves the placeholder with no further action. On success the image
     * slides in from the left by its own width over 500 ms, so a 120 px image starts at x = -120
     * and ends at 0. fillAfter keeps the final position.
     */
    private void loadHgwImage(String imagePath) {
        if (this.mHgwServiceImage != null) {
            Picasso loader = Picasso.with(getViewContext());
            Uri uri = Uri.parse(imagePath);
            ImageView imageView = this.mHgwServiceImage;
            RequestCreator request = loader.load(uri).placeholder(Strings.Drawable.PLACEHOLDER_IMAGE).error(Strings.Drawable.PLACEHOLDER_IMAGE);
            Callback callback = new Callback() {
                @Override
                public final void onError() {
                }

                @Override
                public final void onSuccess() {
                    // slide the loaded image in from the left
                    Animation translateAnimation = new TranslateAnimation((float) (-SecondaryServiceListItemView.this.mHgwServiceImage.getWidth()), 0.0f, 0.0f, 0.0f);
                    translateAnimation.setDuration(500);
                    translateAnimation.setFillAfter(true);
                    SecondaryServiceListItemView.this.mHgwServiceImage.startAnimation(translateAnimation);
                }
            };
            request.into(imageView, callback);
        }
    }

    /**
     * The Boolean is unboxed, so null throws. True clears the child views before the phone text is
     * set.
     */
    @Override
    public final void updatePhoneNumber(Boolean bool, String str) {
        if (bool.booleanValue()) {
            clearViews(this);
        }
        ServiceViewHelper.setPhoneText(this.mPhoneNumber, str);
    }

    /**
     * With no notification, both the service line and the extras container go transparent.
     * Otherwise the presenter's colour maps to one drawable, and any colour not listed uses the
     * default drawable. The same drawable goes on both views, so a MANGO notification gives both
     * the mango background.
     */
    private void updateNotificationState(IServiceNotification iServiceNotification) {
        int drawable;
        TraceCompat.beginSection("SecondaryServiceListItemView::stateForNotifications");
        if (iServiceNotification == null) {
            this.mServiceLine.setBackgroundColor(ContextCompat.getColor(getViewContext(), android.R.color.transparent));
            this.mServicesExtrasContainer.setBackgroundColor(ContextCompat.getColor(getViewContext(), android.R.color.transparent));
        } else {
            switch (this.presenter.getNotificationColor(iServiceNotification)) {
                case GRAY:
                    drawable = Strings.Drawable.COLOR_GRAY_BG;
                    break;
                case MANGO:
                    drawable = Strings.Drawable.COLOR_MANGO_BG;
                    break;
                case BLUE:
                    drawable = Strings.Drawable.COLOR_BLUE_BG;
                    break;
                case MAGENTA:
                    drawable = Strings.Drawable.COLOR_MAGENTA_BG;
                    break;
                default:
                    drawable = Strings.Drawable.COLOR_DEFAULT_BG;
                    break;
            }
            this.mServiceLine.setBackground(ContextCompat.getDrawable(getViewContext(), drawable));
            this.mServicesExtrasContainer.setBackground(ContextCompat.getDrawable(getViewContext(), drawable));
        }
        // This closing call runs for both branches.
        TraceCompat.endSection();
    }

    /**
     * Returns one scene for this card, titled with the card title string resource.
     */
    @Override
    public final List<Scene> getScenes() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new Scene(this, getResources().getString(Strings.Keys.SERVICE_CARD_TITLE)));
        return arrayList;
    }

    /**
     * Always returns 0 as the view type.
     */
    @Override
    public final int getViewType() {
        return 0;
    }

    /**
     * The presenter is told first, then each extra goes back to its pool. Notification views go
     * through the pool's recycle method, and daily cost views are pushed straight onto their
     * stack. Children stay attached here, which is why showData detaches each view it takes from
     * the pool.
     */
    public final void onViewRecycled() {
        Logger3.log("SecondaryServiceListItemView :: onViewRecycled");
        this.presenter.onRecycle();
        for (int i = 0; i < this.mServicesExtrasContainer.getChildCount(); i++) {
            View childAt = this.mServicesExtrasContainer.getChildAt(i);
            if (childAt instanceof ServiceNotificationInlineView) {
                this.mServiceViewPool.recycleServiceNotificationInlineView(childAt);
            } else if (childAt instanceof DailyCostView) {
                ServiceViewPool serviceViewPool = this.mServiceViewPool;
                Logger3.log("ServiceViewPool : addDailyCostView :: size -" + serviceViewPool.notificationViews.size());
                serviceViewPool.dailyCostViews.push(childAt);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Visibility 0 means VISIBLE, so the animation restarts only for a card that is still in
        // the loading state and has a progress view.
        if (this.mLoadingView.getVisibility() == 0 && this.mLoadingView.progressView != null) {
            this.mLoadingView.progressView.startAnimation((Animation) AnimationFactory.createLoadingAnimation());
        }
    }

    /**
     * The stream is kept for the notification views that showData adds and is also forwarded to
     * the presenter.
     */
    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycleEvents) {
        this.lifecycle = lifecycleEvents;
        this.presenter.bindToLifecycle(this.lifecycle);
    }

    /**
     * Changes whose new item is not a ServiceItemPayload are ignored. The presenter handles a
     * change only when the old item is one as well. Both exits close the trace section.
     */
    public final void onPayloadChange(ItemChange<Object> itemChange) {
        TraceCompat.beginSection("SecondaryServiceListItemView::onPayloadChange");
        if (!(itemChange.newItem instanceof ServiceItemPayload)) {
            TraceCompat.endSection();
            return;
        }
        if (itemChange.oldItem instanceof ServiceItemPayload) {
            Logger3.log("DO - onPayloadChange in secondary service list item view OLD data- " + itemChange.oldItem.toString());
            Logger3.log("DO - onPayloadChange in secondary service list item view NEW data- " + itemChange.newItem.toString());
            this.presenter.handlePayload(itemChange);
        }
        TraceCompat.endSection();
    }

    /**
     * Gateway mode follows only whether the meta has a gateway id. The presenter is then asked to
     * update the phone number with true, which passes the clearing flag.
     */
    public final void updateServiceInfo(ServiceMeta serviceMeta) {
        TraceCompat.beginSection("SecondaryServiceListItemView::updateServiceInfo");
        Logger3.log("DO - updateServiceInfo in secondary service list item view - " + serviceMeta.toString());
        setHgwMode(serviceMeta.getHgwId() != null);
        this.presenter.updatePhoneNumber(Boolean.valueOf(true), serviceMeta);
        TraceCompat.endSection();
    }

    @Override
    public final ItemSource getItemSource() {
        return this.itemSource;
    }

    /**
     * A visible overlay is made clickable so that taps land on it rather than on the card, and it
     * gets a background from itemState. A hidden overlay is GONE and has its background removed.
     */
    public final void setOverlay(OverlayState overlayState) {
        boolean z = false;
        this.mOverLayContainer.setClickable(overlayState.visible);
        this.mOverLayContainer.setVisibility(overlayState.visible ? 0 : 8);
        View view = this.mOverLayContainer;
        if (overlayState.visible) {
            z = true;
        }
        if (z) {
            OverlayBackground.apply(this.mOverLayContainer, this.itemState);
        } else {
            view.setBackground(null);
        }
    }

    /**
     * Static entry points that forward to the presenter. onRetry calls retry, stopLoading calls
     * openDetails with false, and startLoading calls openDetails with true.
     */
    public static void onRetry(SecondaryServiceListItemView secondaryServiceListItemView) {
        secondaryServiceListItemView.presenter.retry();
    }

    public static void stopLoading(SecondaryServiceListItemView secondaryServiceListItemView) {
        secondaryServiceListItemView.presenter.openDetails(false);
    }

    public static void startLoading(SecondaryServiceListItemView secondaryServiceListItemView) {
        secondaryServiceListItemView.presenter.openDetails(true);
    }

    /**
     * Does nothing. The four padding values are ignored by this card.
     */
    @Override
    public void setContentPadding(int i, int i2, int i3, int i4) {
    }
}
