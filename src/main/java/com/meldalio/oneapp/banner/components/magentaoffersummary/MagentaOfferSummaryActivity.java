/*
 * Shows the summary of a chosen upgrade offer and lets the user submit it. All of its data comes
 * from intent extras: the upgrade request, the offer description, the list of service eligibility
 * entries and the eligibility status. The presenter reads these through the getters and sends back
 * a toolbar service, cards and the loading state. The eligibility status also sets the submit
 * label and decides whether a plans button appears that opens MagentaPlansUpgradeActivity with the
 * same extras. initPresenter injects mBannerBuilder before it builds the view factory, repository
 * and presenter from it.
 */
package com.meldalio.oneapp.banner.components.magentaoffersummary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.meldalio.oneapp.banner.components.magentaplansupgrade.MagentaPlansUpgradeActivity;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.AppProgressBar;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.toolbar.ServiceDetailsToolbar;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import java.util.ArrayList;
import java.util.List;

import app.resources.AnalyticsEvent;
import app.resources.AnalyticsTracker;
import app.resources.BannerBuilder;
import app.resources.ComponentContainer;
import app.resources.ComponentInjector;
import app.CoreResources;
import javax.inject.Inject;
import app.resources.LifecycleAwareView;
import app.resources.MagentaBannerViewFactory;
import app.resources.MagentaOfferService;
import app.resources.MagentaOfferSummaryContract;
import app.resources.MagentaUpgradePresenter;
import app.resources.MagentaUpgradeRequest;
import app.R;
import app.resources.ServicesEligibilityRepository;
import app.resources.SummarySubmitClickListener;

public class MagentaOfferSummaryActivity extends BaseActivity<MagentaOfferSummaryContract.UpgradePresenter> implements MagentaOfferSummaryContract.MagentaUpgradeView {

    @Inject
    public BannerBuilder mBannerBuilder;

    @BindView(R.id.progress_bar)
    AppProgressBar mProgressBar;
    @BindView(R.id.container)
    ViewGroup mContainer;
    @BindView(R.id.content)
    ViewGroup mContent;
    @BindView(R.id.submit_button)
    SubmitButton mSubmitButton;

    @Override
    public void setView() {
        setContentView(R.layout.magenta_offer_summary);
        getWindow().setBackgroundDrawableResource(R.drawable.background);
    }

    @Override
    public void initPresenter() {
        ComponentInjector injector = (ComponentInjector) ComponentContainer.get();
        // This must come before the next lines, because they read fields of mBannerBuilder.
        injector.inject(this);

        MagentaBannerViewFactory viewFactory = new MagentaBannerViewFactory(getViewContext(), mBannerBuilder);
        ServicesEligibilityRepository servicesEligibilityRepository = new ServicesEligibilityRepository(mBannerBuilder.offersRepository);
        MagentaUpgradePresenter presenter = new MagentaUpgradePresenter(this, viewFactory, servicesEligibilityRepository, mBannerBuilder.analyticsTracker);
        setPresenter(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar must be a ServiceDetailsToolbar, or this cast throws ClassCastException; the
        // image is hidden so that only the service icon and subtitle set by showService remain.
        ImageView toolbarImageView = (ImageView) ((ServiceDetailsToolbar) getToolbar()).findCachedView(CoreResources.IdRes.TOOLBAR_IMAGE);
        toolbarImageView.setVisibility(View.GONE);

        IMagentaUpgrade.MagentaOfferEligibility eligibilityStatus = (IMagentaUpgrade.MagentaOfferEligibility) getIntent().getSerializableExtra("magentaOfferEligibilityStatus");
        // Label choice: a null or QUALIFIED status gives OFFER_ACTION, ALTERNATE gives
        // OFFER_ALTERNATE_ACTION and shows the plans button, and any other status leaves the value
        // at 0.
        int submitButtonText = 0;
        if (eligibilityStatus != null && !eligibilityStatus.equals(IMagentaUpgrade.MagentaOfferEligibility.QUALIFIED)) {
            if (eligibilityStatus.equals(IMagentaUpgrade.MagentaOfferEligibility.ALTERNATE)) {
                submitButtonText = R.string.OFFER_ALTERNATE_ACTION;
                // The new plans of the alternate services, chosen one by one with their terms.
                View plans = findViewById(R.id.plans_button);
                plans.setVisibility(View.VISIBLE);
                // A copy of this activity's intent is retargeted to MagentaPlansUpgradeActivity,
                // so the plans screen receives every extra this screen got.
                plans.setOnClickListener(v -> startActivity(new Intent(getIntent()).setClass(this, MagentaPlansUpgradeActivity.class)));
            }
        } else {
            submitButtonText = R.string.OFFER_ACTION;
        }
        // The empty array passes no format arguments to the string lookup.
        mSubmitButton.setText(mLanguageService.getString(submitButtonText, new Object[0]));
        mSubmitButton.setOnClickListener(new SummarySubmitClickListener(this));
    }

    @Override
    public int toolbarContentHeight() {
        return getResources().getDimensionPixelSize(R.dimen.TOOLBAR_CONTENT_HEIGHT);
    }

    @Override
    public final MagentaUpgradeRequest getMagentaUpgradeRequest() {
        // The stored Serializable is cast back to the request; the result is null when the extra
        // is absent.
        return (MagentaUpgradeRequest) getIntent().getSerializableExtra("magentaUpgradeRequest");
    }

    @Override
    public final String getOfferDescription() {
        return getIntent().getStringExtra("magentaOfferDescription");
    }

    @Override
    public final List<MagentaOfferService> getServicesEligibilityList() {
        // The extra is read back as an ArrayList, because an extra has to be a concrete
        // Serializable class and the interface List is not. The cast is unchecked, so the element
        // types are not checked here.
        return (ArrayList<MagentaOfferService>) getIntent().getSerializableExtra("magentaOfferServicesEligibilityList");
    }

    @Override
    public final IMagentaUpgrade.MagentaOfferEligibility getEligibilityStatus() {
        // This reads the same extra that onCreate uses to choose the submit label.
        return (IMagentaUpgrade.MagentaOfferEligibility) getIntent().getSerializableExtra("magentaOfferEligibilityStatus");
    }

    @Override
    public final void showService(MagentaOfferService service) {
        // Replaces the toolbar subtitle and icon with those of the given service, so each call
        // overwrites the one before.
        ServiceDetailsToolbar toolbar = (ServiceDetailsToolbar) getToolbar();
        toolbar.setServiceSubtitle(service.getLabel());
        toolbar.updateIcon(service.getServiceCategoryTypeDrawable(), true);
    }

    @Override
    public void addCard(View card) {
        // Lifecycle-aware cards are subscribed before they are added, and cards stack in mContent
        // in the order they are added.
        if (card instanceof LifecycleAwareView) {
            ((LifecycleAwareView) card).bindToLifecycle(getLifecycleObservable());
        }
        mContent.addView(card);
    }

    @Override
    public final void setLoading(boolean loading) {
        // With loading true only the progress bar shows; with false only the content container
        // shows.
        mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        mContainer.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void logScreenName() {
        AnalyticsTracker analyticsTracker = mLazyLoadAnalyticsUtil.get();
        AnalyticsEvent event = AnalyticsEvent.create();
        // This reads the request extra directly and uses the analytics category of its type.
        event.parameters.put("category",
                ((MagentaUpgradeRequest) getIntent().getSerializableExtra("magentaUpgradeRequest")).getType().getAnalyticsCategory());
        analyticsTracker.track(this, event);
    }

    // Forwards a submit click to the presenter.
    public static void onSubmitClicked(MagentaOfferSummaryActivity activity) {
        activity.mPresenter.submit();
    }
}
