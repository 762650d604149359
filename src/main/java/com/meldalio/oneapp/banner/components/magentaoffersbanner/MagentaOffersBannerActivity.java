/*
 * Hosts the offers banner screen. It reads the offer id, user party id, upgrade type and
 * qualification from the launching intent, builds a presenter from injected banner dependencies,
 * and shows the offer widgets the presenter hands back. Injection in initPresenter must run before
 * anything reads mBannerBuilder, because the repository and interactor are built from it.
 * setLoading swaps the progress bar and the content container, so only one of them is visible at a
 * time. Submit clicks reach the presenter through SubmitClickListener and the static
 * onSubmitClicked.
 */
package com.meldalio.oneapp.banner.components.magentaoffersbanner;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import app.resources.AnalyticsEvent;
import app.resources.AnalyticsTracker;
import app.resources.BannerBuilder;
import app.resources.BannerOffersRepository;
import app.resources.ComponentContainer;
import app.resources.ComponentInjector;
import app.resources.ErrorLogger;
import java.util.Locale;
import javax.inject.Inject;
import app.resources.LifecycleAwareView;
import app.resources.MagentaOffersBannerPresenter;
import app.resources.MagentaOffersContract;
import app.resources.MagentaUpgradeMapper;
import app.resources.OffersInteractor;
import app.resources.OffersWidgetListener;
import app.R;
import app.resources.SubmitClickListener;

public class MagentaOffersBannerActivity extends BaseActivity<MagentaOffersContract.Presenter> implements MagentaOffersContract.View, OffersWidgetListener {

    /**
     * Filled by injector.install in initPresenter and null until then, so no code may read it
     * earlier.
     */
    @Inject
    public BannerBuilder mBannerBuilder;

    @BindView(R.id.container)
    ViewGroup mContainer;
    @BindView(R.id.magenta_offers_container)
    ViewGroup mMagentaOffersContainer;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.submit_button)
    SubmitButton mSubmitButton;

    @Override
    public void setView() {
        setContentView(R.layout.magenta_offers_banner);
        getWindow().setBackgroundDrawableResource(R.drawable.background);
    }

    @Override
    public void initPresenter() {
        // Injection has to come first, because the next lines read mBannerBuilder and its
        // offersRepository.
        ComponentInjector injector = (ComponentInjector) ComponentContainer.get();
        injector.install(this);

        BannerOffersRepository bannerOffersRepository = new BannerOffersRepository(getViewContext(), mBannerBuilder);

        OffersInteractor offersInteractor = new OffersInteractor(mBannerBuilder.offersRepository);
        MagentaOffersBannerPresenter presenter = new MagentaOffersBannerPresenter(this, bannerOffersRepository, offersInteractor);
        setPresenter(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mSubmitButton must already be bound when super.onCreate returns, or this call fails; the
        // listener keeps this activity so it can call onSubmitClicked.
        mSubmitButton.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    public final String getProductOfferId() {
        // getStringExtra gives null when the intent has no such extra, and the same holds for
        // getUserPartyId.
        return getIntent().getStringExtra("productOfferId");
    }

    @Override
    public final String getUserPartyId() {
        return getIntent().getStringExtra("userPartyId");
    }

    @Override
    public final IMagentaUpgrade.Type getMagentaUpgradeType() {
        return MagentaUpgradeMapper.getMagentaUpgradeTypefromString(getIntent().getStringExtra("type"));
    }

    @Override
    public final IMagentaUpgrade.MagentaOfferEligibility getMagentaOfferEligibility() {
        try {
            String qualification = getIntent().getStringExtra("qualification");
            // A null or empty qualification gives null without calling the mapper. Any other value
            // is upper-cased with Locale.ROOT, so "qualified" and "QUALIFIED" map the same way and
            // the device locale cannot change the letters.
            return qualification == null || qualification.isEmpty() ? null : MagentaUpgradeMapper.getMagentaOfferEligibilityTypefromString(qualification.toUpperCase(Locale.ROOT));
        } catch (Exception ex) {
            ErrorLogger.log(ex);
            return null;
        }
    }

    @Override
    public final void addOffersWidget(MagentaOffersWidget widget) {
        // Widgets that follow the activity lifecycle are subscribed to it before they are
        // attached; other widgets are added unchanged, in call order.
        if (widget instanceof LifecycleAwareView) {
            ((LifecycleAwareView) widget).bindToLifecycle(getLifecycleObservable());
        }
        mMagentaOffersContainer.addView(widget);
    }

    @Override
    public final void setLoading(boolean loading) {
        // With loading true only the spinner shows; with false only the content shows.
        mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        mContainer.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void logScreenName() {
        AnalyticsTracker analyticsTracker = mLazyLoadAnalyticsUtil.get();
        AnalyticsEvent event = AnalyticsEvent.create();
        // The category comes from the same "type" extra that getMagentaUpgradeType maps.
        event.parameters.put("category", MagentaUpgradeMapper.getMagentaUpgradeTypefromString(getIntent().getStringExtra("type")).getAnalyticsCategory());
        analyticsTracker.track(this, event);
    }

    // Forwards a submit click to the presenter.
    public static void onSubmitClicked(MagentaOffersBannerActivity activity) {
        activity.mPresenter.submit();
    }
}
