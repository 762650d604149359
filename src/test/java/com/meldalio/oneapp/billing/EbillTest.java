/*
 * Exercises the e-bill calls of the billing data manager directly, without any screen. After
 * sign-in the test takes the manager from the component container and issues loads and updates. It
 * reads each result from the matching stream by waiting for the first state that is not loading.
 * An update with an invalid e-mail ends in an error state. A valid one is read back from the
 * account's options and raises the summary's enabled count from 0 to 1.
 */
package com.meldalio.oneapp.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOptions;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.home.HomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.resources.AppComponentFactory;
import app.resources.ComponentContainer;
import app.resources.UnpaidBillRepository;
import io.reactivex.Observable;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EbillTest {

    /** The next state of the stream that is not loading (a BehaviorSubject's last one first). */
    private static <T> StreamData<T> next(Observable<StreamData<T>> stream) {
        // blockingFirst waits until a non-loading state arrives, so each call comes after the load
        // or update that emits it.
        return stream.filter(state -> !state.hasStatus(StreamData.Status.LOADING)).blockingFirst();
    }

    /**
     * No first-commit screen shows the e-bill: the billing data manager is asked as the component
     * gives it. A changed account's options and the summary read back the change.
     */
    @Test
    public void anAccountSwitchedToEbillReadsBackItsOptionsAndTheSummaryCountsIt() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            HomeTest.signIn();
            // The manager is taken from the component container, cast to AppComponentFactory.
            UnpaidBillRepository billing = ((AppComponentFactory) ComponentContainer.get()).getBillDataManager();
            billing.loadEbillSummary();
            assertEquals(0, next(billing.ebillSummary()).getData().getEnabled());

            billing.updateNotificationOptions("BA-1001", new EbillNotificationOptions(true, "no e-mail"));
            // The value "no e-mail" is not an address, and the options stream ends in ERROR.
            assertTrue(next(billing.notificationOptions()).hasStatus(StreamData.Status.ERROR));
            billing.updateNotificationOptions("BA-1001", new EbillNotificationOptions(true, "ana@example.com"));
            // After the valid update, the accounts stream carries two billing accounts.
            assertEquals(2, next(billing.billingAccounts()).getData().getBillingAccounts().size());
            // Options are loaded again so the next non-loading state is the one returned for the
            // account.
            billing.loadNotificationOptions("BA-1001");
            EbillNotificationOptions options = next(billing.notificationOptions()).getData();
            assertTrue(options.isEbill());
            assertEquals("ana@example.com", options.getEmail());
            billing.loadEbillSummary();
            assertEquals(1, next(billing.ebillSummary()).getData().getEnabled());
        }
    }
}
