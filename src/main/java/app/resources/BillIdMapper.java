/*
 * An RxJava mapping function that casts each input to BillItem and returns its id; one shared
 * instance is used.
 */
package app.resources;

import io.reactivex.functions.Function;

public final class BillIdMapper implements Function {
    public static final BillIdMapper instance = new BillIdMapper();

    @Override
    public final Object apply(Object billItem) {
        return ((BillItem) billItem).getId();

    }
}
