package app.resources;

import java.util.ArrayList;
import java.util.List;

import app.SettingsContract;

/**
 * The settings and profile landing: a heading, then a card for each settings screen shown here, and
 * the debug card of the internal tool where it is shown. The consents card is a ConsentInfoItem, whose
 * description the view can update.
 */
public final class SettingsPresenterImpl extends BasePresenter<SettingsContract.SettingsView, SettingsContract.SettingsRouter, Object>
        implements SettingsContract.SettingsPresenter {
    private final LanguageService languageService;

    public SettingsPresenterImpl(SettingsContract.SettingsView view, SettingsContract.SettingsRouter router,
                                 LanguageService languageService) {
        super(view, router);
        this.languageService = languageService;
    }

    @Override
    public void loadSettings() {
        List<BaseItem> items = new ArrayList<>();
        BaseItem<CharSequence> heading = new BaseItem<>(languageService.getText(R.string.settings_landing_title));
        heading.setLayoutId(AppResources2.LayoutIds.headingItem);
        items.add(heading);
        for (ItemData data : ItemData.values()) {
            if (data == ItemData.INTERNAL_TOOL || !mRouter.isShown(data)) {
                continue;
            }
            BaseItem<ItemData> card = data == ItemData.CONSENTS ? new ConsentInfoItem(data) : new BaseItem<>(data, true);
            card.setLayoutId(AppResources2.LayoutIds.cardItem);
            items.add(card);
        }
        if (mRouter.isShown(ItemData.INTERNAL_TOOL)) {
            BaseItem<CharSequence> debugCard = new BaseItem<>(languageService.getText(ItemData.INTERNAL_TOOL.title));
            debugCard.setLayoutId(AppResources2.LayoutIds.debugCardItem);
            items.add(debugCard);
        }
        mView.showItems(items);
    }

    @Override
    public void onItemClicked(ItemData item) {
        mRouter.openItem(item);
    }
}
