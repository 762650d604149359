// Stand-in for pl.przelewy24.p24lib.transfer.direct.TrnDirectParams (Przelewy24 payment library,
// not served by any registry). The app only passes this type on to TransferActivity; the stand-in
// never takes a payment, so it carries no transaction data.
package pl.przelewy24.p24lib.transfer.direct;

public final class TrnDirectParams {

    public TrnDirectParams() {
    }
}
