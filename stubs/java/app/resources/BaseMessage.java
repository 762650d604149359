/*
 * Plain stand-in for the Meizu push SDK's message base (not served by any registry), which the copy
 * EventTracker calls: the category and SDK version the tracker sets on every message it sends.
 */
package app.resources;

public class BaseMessage {
    public String category;
    public String sdkVersion;
}
