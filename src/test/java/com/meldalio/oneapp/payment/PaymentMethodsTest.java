package com.meldalio.oneapp.payment;

import static org.junit.Assert.assertEquals;

import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.home.HomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.resources.AppComponentFactory;
import app.resources.ComponentContainer;
import app.resources.PaymentItem;
import app.resources.PaymentRouter2;
import io.reactivex.Observable;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsTest {

    /** The ids of the methods a load ends with, once the app is quiet. */
    private static List<String> ids(Observable<StreamData<List<PaymentItem>>> load) throws InterruptedException {
        AppStart.idle();
        List<String> ids = new ArrayList<>();
        for (PaymentItem item : load.blockingFirst().getData()) {
            ids.add(String.valueOf(item.getId()));
        }
        return ids;
    }

    /**
     * No first-commit screen shows the method selector (its views are not in the first commit); its
     * data comes from the payment data service that the payment presenters read.
     */
    @Test
    public void theSelectorListsTheMethodsThePreferredOneAndAProvidersMethods() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            HomeTest.signIn();
            PaymentRouter2 data = ((AppComponentFactory) ComponentContainer.get()).paymentDataService();

            assertEquals(Arrays.asList("card-1111", "card-4444", "pay_by_link", "loyalty"), ids(data.getPaymentMethods(false)));
            assertEquals(Arrays.asList("card-1111"), ids(data.getPaymentMethods(true)));
            // The wallet the provider keeps for recurring payments comes first, then the cards it holds.
            assertEquals(Arrays.asList("null", "card-1111", "card-4444"), ids(data.getProviderMethods("upfrontPayment,recurringPayment")));
            assertEquals(Arrays.asList("card-1111", "card-4444"), ids(data.getProviderMethods("billPayment")));

            Observable<StreamData<List<PaymentItem>>> unknown = data.getProviderMethods("lottery");
            AppStart.idle();
            assertEquals(StreamData.Status.ERROR, unknown.blockingFirst().getStatus());
        }
    }
}
