/*
 * Dagger members injector for ScanBarCodeActivity: each injectMembers call takes a
 * PaymentNavigator from the provider given to create and stores it in the activity's mBuilder
 * field.
 */
package app.resources;

import com.meldalio.oneapp.payment.components.ScanBarCode.ScanBarCodeActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScanBarCodeBuilderInjector implements MembersInjector<ScanBarCodeActivity> {
	private final Provider<PaymentNavigator> builderProvider;

	private ScanBarCodeBuilderInjector(Provider<PaymentNavigator> builderProvider) {
		this.builderProvider = builderProvider;
	}

	public static MembersInjector<ScanBarCodeActivity> create(Provider<PaymentNavigator> builderProvider) {
		return new ScanBarCodeBuilderInjector(builderProvider);
	}

	@Override
	public void injectMembers(ScanBarCodeActivity instance) {
		// A new get() on each injection, so sharing depends on the provider's scope.
		injectBuilder(instance, builderProvider.get());
	}

	/**
	 * Can set mBuilder directly with a navigator already in hand.
	 */
	public static void injectBuilder(ScanBarCodeActivity instance, PaymentNavigator builder) {
		instance.mBuilder = builder;
	}
}
