package app.resources;

/**
 * Stateless OnSubscribe; every subscription hands its emitter to static subscribeEmitter.
 */
final class SubscribeDelegate implements OnSubscribe {
  public static final SubscribeDelegate INSTANCE = new SubscribeDelegate();

  public SubscribeDelegate() {

  }

  @Override
  public final void subscribe(final Emitter emitter) {
    AuthPresenter.subscribeEmitter(emitter);
  }
}
