package app.resources;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;

import javax.inject.Inject;

/**
 * A page of the home gateway's onboarding: a title image, a subtitle, a toggle and a button, as
 * its display presenter sets them, with room for a page title, a text and links. The button ends
 * the page (onButtonClicked).
 */
public abstract class ConsentDetailsFragment extends BaseFragment<ConsentDisplayTarget>
        implements ConsentDisplayContract.ConsentDisplayContractView {

    @Inject
    public IHomeGatewayBuilder mBuilder;

    protected ImageView mTitleImage;
    protected TextView mSetupPageTitle;
    protected TextView mSubtitle;
    protected TextView mDescription;
    protected LinearLayout mLinksLayout;
    protected CompoundButton mToggle;
    protected AppButton mButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(HomeGatewayR.layout.consent_onboarding_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mTitleImage = view.findViewById(HomeGatewayR.id.title_image);
        mSetupPageTitle = view.findViewById(HomeGatewayR.id.page_title);
        mSubtitle = view.findViewById(HomeGatewayR.id.subtitle);
        mDescription = view.findViewById(HomeGatewayR.id.description);
        mLinksLayout = view.findViewById(HomeGatewayR.id.links);
        mToggle = view.findViewById(HomeGatewayR.id.toggle);
        mButton = view.findViewById(HomeGatewayR.id.button);
        mButton.setOnClickListener(v -> onButtonClicked());
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * What the page's button does.
     */
    protected abstract void onButtonClicked();

    public void setLoading(boolean loading) {
        if (mButton != null) {
            mButton.setLoading(loading);
        }
    }

    @Override
    public void setTitleRes(int titleRes) {
        mTitleImage.setImageResource(titleRes);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        mSubtitle.setText(subtitle);
        mSubtitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void setButtonText(CharSequence buttonText) {
        mButton.setText(buttonText);
    }

    /**
     * The product the page is about; null where the page names none, which leaves the toggle
     * hidden.
     */
    @Override
    public String getProductId() {
        return null;
    }

    @Override
    public void setToggles(Boolean defaultOn, Boolean enabled, Boolean visible) {
        mToggle.setChecked(Boolean.TRUE.equals(defaultOn));
        mToggle.setEnabled(Boolean.TRUE.equals(enabled));
        mToggle.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }
}
