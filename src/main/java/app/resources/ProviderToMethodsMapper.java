/*
 * Flattens one PaymentProvider into a list of PaymentItem entries. An optional digital-wallet
 * entry comes first, followed by one entry per tokenized card in card order. The list is returned
 * wrapped in Single.just so the function can serve as a flatMap step.
 */
package app.resources;

import com.meldalio.oneapp.payment.data.entity.PaymentProvider;
import com.meldalio.oneapp.payment.data.entity.PaymentProviderDetails;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

final class ProviderToMethodsMapper implements Function<PaymentProvider, Single<List<PaymentItem>>> {

    public static final ProviderToMethodsMapper INSTANCE = new ProviderToMethodsMapper();

    public ProviderToMethodsMapper() {
    }

    @Override
    public Single<List<PaymentItem>> apply(final PaymentProvider currentProvider) {
        // A new list is built on every call, so separate emissions never share a list.
        List<PaymentItem> changed = new ArrayList<PaymentItem>();
        final PaymentProviderDetails details = currentProvider.getPaymentProviderDetails();
        // The wallet entry exists only when provider details are present. It is marked ACTIVE and
        // gets no id. With details and two cards the result has three items and the wallet at
        // index 0; without details it has two.
        if (details != null) {
            final PaymentItem.DigitalWalletDetails walletDetails = new PaymentItem.DigitalWalletDetails();
            walletDetails.setWalletId(details.getWalletId());
            walletDetails.setService(details.getService());
            walletDetails.setWalletUrl(details.getWalletUrl());
            final PaymentItem method = new PaymentItem()
                    .setStatus(PaymentCard.PaymentCardStatus.ACTIVE)
                    .setDigitalWalletDetails(walletDetails);
            changed.add(method);
        }

        // A null card list throws NullPointerException at the loop, which a flatMap step turns
        // into an error signal. An empty card list leaves only the wallet entry, if there is one.
        final List<PaymentCard> cards = currentProvider.getTokenizedCards();
        for (PaymentCard card : cards) {
            // Card entries carry the id, status, one-time-use reference, bank card details and
            // description, and no wallet details.
            final PaymentItem method = new PaymentItem()
                    .setId(card.getId())
                    .setStatus(card.getStatus())
                    .setOneTimeUseReference(card.getOneTimeUseReference())
                    .setBankCardDetails(card.getDetails())
                    .setDescription(card.getDescription());
            changed.add(method);
        }
        return Single.just(changed);
    }
}
