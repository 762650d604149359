/*
 * Five schedule kinds, package-private so only this package can use them.
 */
package app.resources;

enum ScheduleType {
    BASIC, WEEKDAYS, WEEKEND, VARDAYS, VARTIME
}
