/*
 * Stateless RxJava predicate that casts each item to Boolean and lets a static
 * PaymentFlowPresenter method decide whether it passes.
 */
package app.resources;

import io.reactivex.functions.Predicate;

final class BooleanTruePredicate implements Predicate {
	public static final BooleanTruePredicate INSTANCE = new BooleanTruePredicate();

	public BooleanTruePredicate() {
	}

	@Override
	public final boolean test(Object obj) {
		return PaymentFlowPresenter.access$5300((Boolean) obj);
	}
}
