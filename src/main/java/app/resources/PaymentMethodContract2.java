/*
 * Declares the contracts for a payment-method selection screen. A view lists methods and handles
 * loading, empty state and enabled state. A view contract shows method details or a summary. An
 * interactor sets the summary, and a screen router handles navigation. Kind names the payment flow
 * the screen serves.
 */
package app.resources;

import android.content.Context;

import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.core.utils.Pair;

import io.reactivex.Observable;

import java.util.List;

public final class PaymentMethodContract2 {

    public interface MethodsView extends BaseView {

        void showEmptyState();

        void hideEmptyState();

        void showLoading();

        void hideLoading();

        void setEnabled(Boolean enabled);

        void showCards(List<PaymentItem2> cards);

        /**
         * Cards come as a ConsentStream, while observeEnabled exposes changes to the enabled state
         * as an RxJava Observable.
         */
        ConsentStream<List<PaymentItem2>> getCards();

        Observable<Boolean> observeEnabled();

        PaymentMethodType getSelectedType();

        Context getContext();

        void showType(PaymentMethodType type);
    }


    public interface MethodsViewContract extends BaseView2<MethodsView> {

        Kind getKind();

        /**
         * Detail mode takes the full method list and the selected id; showSummary takes only a
         * label and a count string.
         */
        void showDetails(PaymentMethodType methodType, CharSequence name, List<PaymentItem> methods, String selectedId, boolean hasMethods, boolean clickable);

        void showMethodType(PaymentMethodType methodType);

        void showSummary(PaymentMethodType methodType, CharSequence label, String count, boolean hasItems, boolean clickable);

        PaymentMethodType getMethodType();

        Callback getBackCallback();

        void setMethodType(PaymentMethodType methodType);

        String getSelectedId();

        void setMaxHeight();

        void clearSelection();

        Pair<String, String> getLabels();

        void setChangeable(boolean changeable);

        ContinueButtonContract.AutoSelectCompleteListener getAutoSelectListener();
        ContinueButtonContract.ContinueEnabledListener getContinueEnabledListener();
        boolean isChangeable();
        boolean hasMethods();

        void setProgressBarVisibility(boolean checking);

        /**
         * Single-method callback returned by getBackCallback.
         */
        interface Callback {

            void run();
        }


        /**
         * The six payment flows the method screen can serve.
         */
        enum Kind {
            TOPUP,
            BILL,
            ADDON,

            SUBSCRIPTION,
            DEVICE_INSTALLMENT,
            CMD_UPFRONT
        }
    }

    public interface MethodsInteractor extends Interactor<MethodsView> {

        void setSummary(String label, String count);
    }

    public interface ScreenRouter extends BaseCmdFactory {

    }
}
