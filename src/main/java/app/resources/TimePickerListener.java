/*
 * Receives a time picker's result: the selected hour and minute, or cancellation.
 */
package app.resources;

public interface TimePickerListener {

    void onTimeSelected(int hour, int min);

    void onTimeDialogCancelled();


}
