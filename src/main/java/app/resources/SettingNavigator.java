/*
 * Declares the calls through which settings code obtains fragments, views and Intents for its
 * screens, leaving their construction to implementations. Most destinations come as RestoredCmd
 * views or as Intents, some in pairs such as createBillingView and createBillingIntent. Every
 * builder of a view or Intent takes a Context as its first argument.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentResponse;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.HgwProductMapping;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.List;

public abstract interface SettingNavigator {

    BaseFragment3 buildSearchQuery(String query, boolean onlyPrimary, boolean onlyActive);

    /**
     * Takes exactly the same arguments as buildSortedItems; the two differ only in declared return
     * type, a raw BaseMvpFragment here and a plain Fragment there.
     */
    BaseMvpFragment buildItemList(List<ServiceItem2> items, boolean onlyPrimary);

    Fragment buildSortedItems(List<ServiceItem2> items, boolean onlyPrimary);

    /**
     * Unlike the raw BaseMvpFragment returned by buildItemList, this one is
     * typed with a wildcard, so callers cannot rely on its type argument.
     */
    BaseMvpFragment<?> buildConsentItems(ConsentResponse response, boolean refresh);

    RestoredCmd createHelpView(Context context);

    RestoredCmd createBillingSecondaryView(Context context);

    Intent createProfileSecondaryIntent(Context context);

    RestoredCmd createSharedView(Context context);

    RestoredCmd createBillingView(Context context);

    Intent createBillingIntent(Context context);

    RestoredCmd createDetailView(Context context, String data);

    /**
     * keys and values arrive as separate lists, and nothing in this signature ties their lengths
     * together.
     */
    ViewGroup createListView(Context context, List<String> keys, List<String> values);

    RestoredCmd createHomeView(Context context);

    Intent createServicesIntent(Context context);

    Intent createItemIntent(Context context, ServiceItem2 item);

    /**
     * The only builder taking an HgwProductMapping; createAssetSecondaryIntent takes the same
     * IManageableAsset type without product or shared-access flag.
     */
    Intent createAssetIntent(Context context, HgwProductMapping product, IManageableAsset account, boolean hasSharedAccess);

    Intent createAssetSecondaryIntent(Context context, IManageableAsset account);

    RestoredCmd createAssetSecondaryView(Context context);

    Intent createSharedAccessIntent(Context context);

    Intent createAccountIntent(Context context);

    RestoredCmd createAccountView(Context context, String accountId);

    RestoredCmd createAccountSecondaryView(Context context);

    Intent createSettingsIntent(Context context);

    Intent createProfileIntent(Context context);

    Intent createHomeIntent(Context context);

    Intent createPrivacyIntent(Context context);

    Intent createSupportIntent(Context context);

    Intent createHelpIntent(Context context);
}
