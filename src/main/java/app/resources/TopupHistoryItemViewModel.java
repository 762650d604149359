/*
 * List item wrapping one top-up history entry from a TopupHistoryResponse, tagged
 * ViewType.TOPUP_HISTORY when built.
 */
package app.resources;

import com.meldalio.oneapp.service.data.entities.service.TopupHistoryResponse;

public final class TopupHistoryItemViewModel extends BaseItem<TopupHistoryResponse.TopupHistoryItem> {
    public TopupHistoryItemViewModel(TopupHistoryResponse.TopupHistoryItem item) {
        super(item, true);
        setViewType(ViewType.TOPUP_HISTORY);
    }
}
