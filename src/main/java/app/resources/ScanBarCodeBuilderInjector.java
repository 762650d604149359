package app.resources;

import com.meldalio.oneapp.payment.components.ScanBarCode.ScanBarCodeActivity;

import dagger.MembersInjector;

public final class ScanBarCodeBuilderInjector implements MembersInjector<ScanBarCodeActivity> {
	/**
	 * Writes the navigator straight into the activity's mBuilder field, replacing any earlier
	 * value.
	 */
	public static void injectBuilder(ScanBarCodeActivity instance, PaymentNavigator builder) {
		instance.mBuilder = builder;
	}
}
