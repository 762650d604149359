/*
 * Immutable description of one in-app campaign: id, name, root layout, alignment, template type,
 * cancel and dismiss settings, and the raw JSON. The two public constructors both delegate to one
 * private constructor. The first takes a primary container and widget and sets parentId to null.
 * The second has no container, so primaryContainer is null and primaryWidget is -1, and it takes a
 * parentId instead.
 */
package app.resources;

import org.json.JSONObject;

public final class CampaignPayload {
    public final String campaignId;
    public final String campaignName;
    public final ContainerLayout primaryContainer;
    public final String parentId;
    public final Alignment alignment;
    public final String templateType;
    public final JSONObject campaignPayload;
    /**
     * -1 when the payload has no primary container.
     */
    public final int primaryWidget;
    public final boolean isCancellable;
    public final long dismissInterval;

    public CampaignPayload(String campaignId,
                           String campaignName,
                           ContainerLayout primaryContainer,
                           int primaryWidget,
                           String templateType,
                           Alignment alignment,
                           boolean isCancellable,
                           long dismissInterval,
                           JSONObject campaignPayload) {
        // The first public constructor receives templateType before alignment, while the private
        // one takes alignment first, so this call swaps their order. parentId is fixed to null.
        this(campaignId, campaignName,
                primaryContainer,
                primaryWidget,
                alignment,
                templateType,
                isCancellable,
                dismissInterval, campaignPayload,
                null);
    }

    public CampaignPayload(String campaignId,
                           String campaignName,
                           Alignment alignment,
                           String templateType,
                           boolean isCancellable,
                           long dismissInterval,
                           JSONObject campaignPayload,
                           String parentId) {
        // Without a container, primaryContainer is null and primaryWidget is -1; the parentId
        // given by the caller is kept.
        this(campaignId, campaignName,
                null,
                -1,
                alignment,
                templateType,
                isCancellable,
                dismissInterval, campaignPayload,
                parentId);
    }

    private CampaignPayload(String campaignId,
                            String campaignName,
                            ContainerLayout primaryContainer,
                            int primaryWidget,
                            Alignment alignment,
                            String templateType,
                            boolean isCancellable,
                            long dismissInterval,
                            JSONObject campaignPayload,
                            String parentId) {

        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.primaryContainer = primaryContainer;
        this.primaryWidget = primaryWidget;
        this.alignment = alignment;
        this.templateType = templateType;
        this.isCancellable = isCancellable;
        this.dismissInterval = dismissInterval;
        this.campaignPayload = campaignPayload;
        this.parentId = parentId;
    }

    @Override
    public String toString() {
        // parentId is not part of this string.
        return "CampaignPayload{"
                + "campaignId='"
                + campaignId
                + '\''
                + ", campaignName='"
                + campaignName
                + '\''
                + ", primaryContainer="
                + primaryContainer
                + ", primaryWidget="
                + primaryWidget
                + ", alignment="
                + alignment
                + ", templateType='"
                + templateType
                + '\''
                + ", isCancellable="
                + isCancellable
                + ", dismissInterval="
                + dismissInterval
                + ", campaignPayload="
                + campaignPayload
                + '}';
    }
}
