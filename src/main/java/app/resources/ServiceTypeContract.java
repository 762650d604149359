/*
 * Describes an item by a type string and an integer amount; DEFAULT is implicitly static and
 * final, so one DefaultAmountItem is shared.
 */
package app.resources;

public interface ServiceTypeContract {
    String getType();

    int getAmount();

    ServiceTypeContract DEFAULT = new DefaultAmountItem();
}
