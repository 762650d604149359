/*
 * A collapsible offer card. It inflates its layout, fills in the header, plan title and HTML offer
 * details with tappable links, and, after its first layout, decides whether the content is tall
 * enough to be clipped behind a see-more footer. Both constructors, one taking a MagentaOffer and
 * one taking an HTML string, run initViews, attach the footer click listener and then
 * measureFooter. collapsedHeight and expandedFooterHeight are captured on that first layout pass
 * and drive the grow and shrink animations in toggleFooter, while the footer arrow's rotation (0
 * or 180) records whether the card is open. Link taps and lifecycle binding are passed to the
 * presenter, which setPresenter must supply first.
 */
package com.meldalio.oneapp.banner.components.magentaofferswidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import app.resources.BannerBuilder;
import app.resources.ColorResolver;
import app.resources.ComponentContainer;
import app.resources.ComponentInjector;
import io.reactivex.Observable;
import app.resources.HtmlTextSpanner;
import javax.inject.Inject;
import app.resources.LanguageService;
import app.resources.LifecycleAwareView;
import app.resources.LifecycleEvent;
import app.resources.MagentaOffer;
import app.resources.MagentaOffersWidgetClickListener;
import app.resources.MagentaOffersContract2;
import app.resources.OfferLinkListener;
import app.resources.OfferSelectionListener;
import app.resources.OffersWidgetListener;
import app.R;

@SuppressLint("ViewConstructor")
public class MagentaOffersWidget extends LinearLayout implements MagentaOffersContract2.OffersView, LifecycleAwareView, Animation.AnimationListener {

    /**
     * Both injected fields are filled in initViews before any text is set.
     */
    @Inject
    public LanguageService mLanguageService;
    @Inject
    public BannerBuilder mBannerBuilder;

    @BindView(R.id.offer_header_text_view)
    TextView mOfferHeaderTextView;
    @BindView(R.id.offer_header_secondary_text_view)
    TextView mOfferHeaderSecondaryTextView;
    @BindView(R.id.offer_details_text_view)
    TextView mOfferDetailsTextView;
    @BindView(R.id.root_container)
    ViewGroup mRootContainer;
    @BindView(R.id.container)
    ViewGroup mContainer;
    @BindView(R.id.footer_card)
    ViewGroup mFooterCard;
    @BindView(R.id.footer_view)
    ViewGroup mFooterView;
    @BindView(R.id.footer_text_view)
    TextView mFooterTextView;
    @BindView(R.id.plan_text_container)
    ViewGroup mPlanTextContainer;
    @BindView(R.id.plan_name_text_view)
    TextView mPlanNameTextView;
    @BindView(R.id.footer_image_view)
    ImageView mFooterImageView;
    @BindView(R.id.see_more_gradient)
    View mSeeMoreGradientView;

    protected OffersWidgetListener listener;
    protected MagentaOffersContract2.OffersPresenter presenter;
    protected MagentaOffer magentaOffer;
    /**
     * The full measured height of mRootContainer from the first layout pass, taken before any
     * clipping; it is the target height when expanding and also sets the animation time.
     */
    protected int collapsedHeight;
    /**
     * The clipped height of mRootContainer while the footer shows, read in pixels from
     * R.dimen.EXPANDED_FOOTER_HEIGHT.
     */
    protected int expandedFooterHeight;

    public MagentaOffersWidget(Context context, MagentaOffer magentaOffer) {
        super(context);
        // Assigned before initViews, which fills in the plan title and details only when
        // magentaOffer is non-null.
        this.magentaOffer = magentaOffer;
        initViews(context);

        mFooterView.setOnClickListener(new MagentaOffersWidgetClickListener(this));

        // Measuring is scheduled after the text is set, so the first layout reflects the final
        // content height.
        measureFooter();
    }

    public MagentaOffersWidget(Context context, String productOfferId) {
        super(context);
        // magentaOffer stays null here, so initViews skips the offer text and this constructor
        // sets the header and details itself.
        initViews(context);

        mFooterView.setOnClickListener(new MagentaOffersWidgetClickListener(this));

        mOfferHeaderTextView.setText(mLanguageService.getString(R.string.OFFER_HEADER, new Object[0]));
        mOfferHeaderSecondaryTextView.setVisibility(View.VISIBLE);
        // Map <strong>/<em> to <b>/<i> before spanning the HTML
        CharSequence details;
        // A null string gives empty details instead of failing on replace.
        if (productOfferId == null) {
            details = new SpannedString("");
        } else {
            String html = productOfferId.replace("<strong>", "<b>").replace("</strong>", "</b>").replace("<em>", "<i>")
                    .replace("</em>", "</i>");
            details = new HtmlSpanner().fromHtml(html);
        }
        // Links in this variant go to OfferLinkListener, while offer-based widgets use
        // OfferSelectionListener.
        mOfferDetailsTextView.setText(HtmlTextSpanner.spanLinks(details, new OfferLinkListener(this), false, ColorResolver.resolve(getContext(), R.color.LINK)));
        // LinkMovementMethod is needed for the link spans to react to taps.
        mOfferDetailsTextView.setMovementMethod(LinkMovementMethod.getInstance());

        measureFooter();
    }

    private void measureFooter() {
        // Without layout params the height cannot be clipped, so no measuring is scheduled.
        if (mRootContainer.getLayoutParams() != null) {
            final ViewTreeObserver vto = mRootContainer.getViewTreeObserver();

            if (vto.isAlive()) {
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on its first call, so measuring and clipping
                        // run once and not on every later layout.
                        mRootContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        collapsedHeight = mRootContainer.getMeasuredHeight();
                        expandedFooterHeight = (int) MagentaOffersWidget.this.getResources().getDimension(R.dimen.EXPANDED_FOOTER_HEIGHT);

                        int thresholdHeight = getViewContext().getResources().getDimensionPixelSize(R.dimen.FOOTER_THRESHOLD);
                        // Example: with EXPANDED_FOOTER_HEIGHT at 200px and FOOTER_THRESHOLD at
                        // 50px, content of 240px is shown whole with no footer, while content of
                        // 400px is clipped to 200px and gets the footer and the gradient.
                        if (collapsedHeight <= expandedFooterHeight + thresholdHeight) {
                            mFooterCard.setVisibility(View.GONE);
                            mSeeMoreGradientView.setVisibility(View.GONE);
                        } else {
                            mSeeMoreGradientView.setVisibility(View.VISIBLE);
                            mFooterCard.setVisibility(View.VISIBLE);
                            // Clipping to expandedFooterHeight creates the collapsed state, with
                            // the arrow at rotation 0, that toggleFooter starts from.
                            mRootContainer.getLayoutParams().height = expandedFooterHeight;
                            mRootContainer.requestLayout();
                            // The parent is also laid out again, so the views around it move to
                            // fit the new height.
                            getParent().requestLayout();
                        }
                    }
                });
            }
        }
    }

    /**
     * Injection and binding must finish before any field is used, including the constructors'
     * later use of mFooterView.
     */
    private void initViews(Context context) {
        ComponentInjector injector = (ComponentInjector) ComponentContainer.get();
        injector.inject(this);
        View view = inflate(context, R.layout.magenta_offers_widget, this);
        ButterKnife.bind(view);
        BannerBuilder.inject(this);

        // This is null when the string constructor is used, and that constructor fills these views
        // itself.
        if (magentaOffer != null) {
            mPlanTextContainer.setVisibility(View.VISIBLE);
            mPlanNameTextView.setText(magentaOffer.getTitle());
            // New offers get NEW_OFFER_HEADER and existing ones get OFFER_HEADER_EXISTING.
            if (magentaOffer.isNewMagentaOffer())
                mOfferHeaderTextView.setText(mLanguageService.getString(R.string.NEW_OFFER_HEADER, new Object[0]));
            else
                mOfferHeaderTextView.setText(mLanguageService.getString(R.string.OFFER_HEADER_EXISTING, new Object[0]));
            // Map <strong>/<em> to <b>/<i> before spanning the HTML
            String description = magentaOffer.getDescription();
            CharSequence details;
            if (description == null) {
                details = new SpannedString("");
            } else {
                String html = description.replace("<strong>", "<b>").replace("</strong>", "</b>").replace("<em>", "<i>")
                        .replace("</em>", "</i>");
                details = new HtmlSpanner().fromHtml(html);
            }
            mOfferDetailsTextView.setText(HtmlTextSpanner.spanLinks(details, new OfferSelectionListener(this), false, ColorResolver.resolve(getContext(), R.color.LINK)));
            mOfferDetailsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void setPresenter(MagentaOffersContract2.OffersPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
        // setPresenter must have run before the widget is bound to a lifecycle.
        presenter.bindToLifecycle(lifecycle);
    }

    public final MagentaOffersWidget setOffersListener(OffersWidgetListener listener) {
        this.listener = listener;
        return this;
    }

    public final void toggleFooter() {
        // Rotation 0 means collapsed: this branch animates the card open and turns the arrow to
        // 180.
        if (mFooterImageView.getRotation() == 0) {
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // The height grows from 0 to collapsedHeight as interpolatedTime rises, but it
                    // is applied only once it passes expandedFooterHeight, so the card never drops
                    // below its clipped size. On the last frame it becomes WRAP_CONTENT, so later
                    // content changes are not cut off.
                    int newHeight = (int) (collapsedHeight * interpolatedTime);
                    if (newHeight > expandedFooterHeight) {
                        mRootContainer.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : newHeight;
                        mRootContainer.requestLayout();
                        getParent().requestLayout();
                    }
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };
            a.setAnimationListener(this);
            // The duration in milliseconds equals the height in dp. For example, 600px at density
            // 2.0 gives 300ms, so taller cards take longer.
            a.setDuration((int) (collapsedHeight / mRootContainer.getContext().getResources().getDisplayMetrics().density));
            mRootContainer.startAnimation(a);
            // Rotation and label change when the animation starts, not when it ends, so a tap
            // during the animation runs the opposite branch.
            mFooterImageView.setRotation(180);
            mFooterTextView.setText(mLanguageService.getString(R.string.SEE_LESS, new Object[0]));
        } else {
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // The height falls from collapsedHeight toward 0. Updates stop once it would
                    // drop below expandedFooterHeight, and the last frame sets it exactly to
                    // expandedFooterHeight even if no earlier frame landed there.
                    int newHeight = collapsedHeight - (int) (collapsedHeight * interpolatedTime);
                    if (newHeight >= expandedFooterHeight || interpolatedTime == 1) {
                        mRootContainer.getLayoutParams().height = interpolatedTime == 1 ? expandedFooterHeight : newHeight;
                        mRootContainer.requestLayout();
                        getParent().requestLayout();
                    }
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };
            a.setAnimationListener(this);
            a.setDuration((int) (collapsedHeight / mRootContainer.getContext().getResources().getDisplayMetrics().density));
            mRootContainer.startAnimation(a);
            mFooterImageView.setRotation(0);
            mFooterTextView.setText(mLanguageService.getString(R.string.SEE_MORE, new Object[0]));
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The gradient comes back only after collapsing, when the rotation is 0 again; after
        // expanding it stays hidden.
        mSeeMoreGradientView.setVisibility(mFooterImageView.getRotation() == 0 ? View.VISIBLE : View.GONE);
    }

    // Opens a link tapped in the offer details.
    public static void openOfferLink(MagentaOffersWidget widget, String url) {
        // This requires setPresenter to have run; the URL is passed on unchanged.
        widget.presenter.openUrl(url);
    }

    // Opens a link tapped in the offer details.
    public static void openDetailsLink(MagentaOffersWidget widget, String url) {
        // Same path as openOfferLink: the URL goes unchanged to the presenter.
        widget.presenter.openUrl(url);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
