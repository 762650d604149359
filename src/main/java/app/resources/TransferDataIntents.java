package app.resources;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.service.components.benefits.component.benefitsdetails.BenefitsDetailsActivity;
import com.meldalio.oneapp.serviceinterface.data.IBenefitItem;

/**
 * The intents that open the service screens.
 */
public final class TransferDataIntents {

    /**
     * The details of a benefit, under the title of the screen it was chosen on.
     */
    public static Intent benefitDetail(Context context, IBenefitItem item, String title, String benefitTitle) {
        return new Intent(context, BenefitsDetailsActivity.class)
                .putExtra("benefitItem", item)
                .putExtra("title", title)
                .putExtra("benefitTitle", benefitTitle);
    }
}
