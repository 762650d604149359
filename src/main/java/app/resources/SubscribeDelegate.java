package app.resources;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Stateless ObservableOnSubscribe; every subscription hands its emitter to static subscribeEmitter.
 */
final class SubscribeDelegate implements ObservableOnSubscribe {
  public static final SubscribeDelegate INSTANCE = new SubscribeDelegate();

  public SubscribeDelegate() {

  }

  @Override
  public final void subscribe(final ObservableEmitter emitter) {
    AuthPresenter.subscribeEmitter(emitter);
  }
}
