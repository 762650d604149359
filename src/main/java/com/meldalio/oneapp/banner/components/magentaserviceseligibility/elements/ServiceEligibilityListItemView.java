/*
 * List row that shows one service offer's icon, title and eligibility line. bind casts its data to
 * MagentaOfferService and fills the three parts through the public setters, choosing the title and
 * status text by fallback rules; a null item leaves whatever the row showed before. The language
 * service passed in at construction turns string keys into display text for the status line.
 */
package com.meldalio.oneapp.banner.components.magentaserviceseligibility.elements;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import app.resources.Bindable;
import app.resources.BaseItem;
import app.resources.LanguageService;
import app.resources.MagentaOfferService;
import app.resources.Resources;

@SuppressLint("ViewConstructor")
public class ServiceEligibilityListItemView extends LinearLayout implements Bindable {
    @BindView(Resources.Id.CONTAINER)
    ViewGroup mContainer;

    @BindView(Resources.Id.LABEL_TEXT)
    TextView mLabelText;

    @BindView(Resources.Id.IMAGE)
    ImageView mImageView;

    @BindView(Resources.Id.ELIGIBILITY_STATUS_TEXT)
    TextView mEligibilityStatusText;

    private final LanguageService languageService;

    public ServiceEligibilityListItemView(Context context, LanguageService languageService) {
        super(context);
        this.languageService = languageService;
        View view = inflate(context, Resources.Layout.SERVICE_ELIGIBILITY_ITEM, this);
        ButterKnife.bind(view);
    }

    @Override
    public void setContentPadding(int padLeft, int padTop, int padRight, int padBottom) {
        mContainer.setPadding(padLeft, padTop, padRight, padBottom);
    }

    public void setLabel(CharSequence label) {
        mLabelText.setText(label);
    }

    public void setEligibilityStatus(CharSequence status) {
        mEligibilityStatusText.setText(status);
    }

    /**
     * Takes a drawable resource id; an id the resources cannot resolve makes getDrawable throw
     * NotFoundException, which is treated like a null drawable instead of crashing the row.
     */
    public void setImage(int image) {
        Drawable drawable;
        try {
            drawable = mImageView.getContext().getDrawable(image);
        } catch (android.content.res.Resources.NotFoundException e) {
            drawable = null;
        }
        // Hide the image when the drawable cannot be resolved
        if (drawable == null) {
            mImageView.setVisibility(GONE);
            return;
        }
        mImageView.setImageDrawable(drawable);
        // Visibility is set back explicitly because a reused row may have been hidden by an
        // earlier item that had no icon.
        mImageView.setVisibility(VISIBLE);
    }

    @Override
    public final void bind(Object data) {
        MagentaOfferService item = (MagentaOfferService) data;

        if (item != null) {
            setImage(item.getDrawable());

            // TextUtils.isEmpty treats null and empty labels alike, so either falls back to the
            // name, which is set without a check.
            if (!TextUtils.isEmpty(item.getLabel())) {
                setLabel(item.getLabel());
            } else {
                setLabel(item.getName());
            }

            // The status must not be null or equals throws. NOT_QUALIFIED shows the first
            // description only when the list exists and is non-empty; for example NOT_QUALIFIED
            // with an empty description list skips both specific branches and ends with the
            // translated getString text.
            if (item.getStatus().equals(IMagentaUpgrade.ServiceEligibility.NOT_QUALIFIED)
                    && item.getStatusDescription() != null && !item.getStatusDescription().isEmpty()) {
                setEligibilityStatus(item.getStatusDescription().get(0));
            } else if (item.getStatus().equals(IMagentaUpgrade.ServiceEligibility.ALTERNATE)
                    && item.getAlternateProductOfferProposalSelected() != null
                    && !item.getAlternateProductOfferProposalSelected().isEmpty()) {
                // The ALTERNATE branch checks the selected proposals list but displays the
                // selected proposal name, inserted into the translated format string.
                setEligibilityStatus(languageService.translate(Resources.Strings.ALTERNATE_STATUS_FORMAT, item.getAlternateProductOfferProposalSelectedName()));
            } else {
                setEligibilityStatus(languageService.translate(item.getString()));
            }
        }
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void setItemState(BaseItem.ItemState state) {

    }
}
