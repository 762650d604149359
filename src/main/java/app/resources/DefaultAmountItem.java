/*
 * Supplies a fixed service type contract: an amount of one and an empty type string.
 */
package app.resources;

final class DefaultAmountItem implements ServiceTypeContract {

    @Override
    public final int getAmount() {
        return 1;
    }

    @Override
    public final String getType() {
        return "";
    }
}
