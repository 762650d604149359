/*
 * Serializable bill record exposing dates, type, titles and three Money amounts;
 * setCalculatedAmount is its only mutator, so a caller can store a computed amount back on the
 * item.
 */
package app.resources;

import com.meldalio.oneapp.core.data.entity.Money;

import java.io.Serializable;

public interface BillItem extends Serializable {
    String getBillDate();

    String getBillDueDate();

    BillType getBillType();

    Money getCalculatedAmount();

    String getId();

    Money getRemainingAmountInTotal();

    String getSubtitle();

    String getTitle();

    Money getTotalAmount();

    void setCalculatedAmount(Money money);
}
