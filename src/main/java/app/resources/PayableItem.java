/*
 * Serializable payable entry with id, label, name and an amount due that callers can overwrite.
 */
package app.resources;

import com.meldalio.oneapp.core.data.entity.Money;

import java.io.Serializable;

public interface PayableItem extends Serializable {
    Money getAmountDue();

    String getId();

    String getLabel();

    String getName();

    void setAmountDue(Money money);
}
