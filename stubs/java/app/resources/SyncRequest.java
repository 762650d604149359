/*
 * Stand-in for the MoEngage SDK RTT module's campaign sync request, written from its caller in
 * src/main/java (ResponseFetcher): the common request fields.
 */
package app.resources;

public class SyncRequest extends BaseRequest {
    public SyncRequest(BaseRequest request) {
        super(request);
    }
}
