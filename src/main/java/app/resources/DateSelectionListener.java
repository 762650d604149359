/*
 * Callback for a date dialog: either a cancel, or a selection passed as three integers.
 */
package app.resources;

public abstract interface DateSelectionListener
{
  public abstract void onDateDialogCancelled();
  
  public abstract void onDateSelected(int paramInt1, int paramInt2, int paramInt3);
}
