package app.resources;

/**
 * Three values kept together: in a tariff change the selected plan, the current plan and the
 * mobile number; in an installment choice the installment, its device price and whether it is
 * selected.
 */
public class TariffChangeTuple<F, S, T> {
    public final F first;
    public final S second;
    public final T third;

    public TariffChangeTuple(F first, S second, T third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
