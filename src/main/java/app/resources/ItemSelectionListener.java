/*
 * Callback for an item dialog: either a cancel, or a selection passed as a long.
 */
package app.resources;

public abstract interface ItemSelectionListener
{
  public abstract void onDialogCancelled();
  
  public abstract void onItemSelected(long paramLong);
}
