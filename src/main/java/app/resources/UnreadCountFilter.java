/*
 * Passes a count when it is zero or no chat is active, so nonzero counts during an active chat are
 * dropped; e.g. 2 with chat active is dropped.
 */
package app.resources;

import io.reactivex.functions.Predicate;

final class UnreadCountFilter implements Predicate {
    private final TariffChangePresenter presenter;

    public UnreadCountFilter(TariffChangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean test(Object obj) {
        Integer integer = (Integer) obj;
        return integer.intValue() == 0 || !presenter.liveChatController.isChatActive();
    }
}
