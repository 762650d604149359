/*
 * RxJava Function that ignores its input and returns whatever UnpaidBillRepository.access$7200
 * gives for the held repository and the boolean flag fixed at construction.
 */
package app.resources;

import io.reactivex.functions.Function;

final class BooleanResultFunction implements Function {
    private final UnpaidBillRepository presenter;
    private final boolean flag;

    public BooleanResultFunction(UnpaidBillRepository presenter, boolean flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    @Override
    public final Object apply(Object num) {
        return UnpaidBillRepository.access$7200(presenter, flag);
    }
}
