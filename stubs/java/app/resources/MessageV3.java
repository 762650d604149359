/*
 * Plain stand-in for the Meizu push SDK's event message, which the copy EventTracker dispatches: it
 * holds the event as MessageUtils.createEventMessage is given it.
 */
package app.resources;

public class MessageV3 extends BaseMessage {
    public final String key;
    public final String name;
    public final int value;
    public final long lv;
    public final String ext;

    public MessageV3(String key, String name, int value, long lv, String ext) {
        this.key = key;
        this.name = name;
        this.value = value;
        this.lv = lv;
        this.ext = ext;
    }
}
