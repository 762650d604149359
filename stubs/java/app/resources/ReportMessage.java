/*
 * Plain stand-in for the Meizu push SDK's value report message, which the copy EventTracker
 * dispatches: it holds the type and value as MessageUtils.createValueMessage is given them.
 */
package app.resources;

public class ReportMessage extends BaseMessage {
    public final int type;
    public final long value;

    public ReportMessage(int type, long value) {
        this.type = type;
        this.value = value;
    }
}
