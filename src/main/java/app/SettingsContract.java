package app;

import java.util.List;

import app.resources.BaseCmdFactory;
import app.resources.BaseItem;
import app.resources.BaseView;
import app.resources.BaseView2;
import app.resources.ItemData;

/**
 * The settings and profile landing: a list of cards, each opening its settings screen.
 */
public final class SettingsContract {

    private SettingsContract() {
    }

    public interface SettingsView extends BaseView2<SettingsPresenter> {
        void showItems(List<BaseItem> items);

        void updateItemDescription(ItemData tag, String description);

        void showMessage(String message);
    }

    public interface SettingsPresenter extends BaseView {
        void loadSettings();

        void onItemClicked(ItemData item);
    }

    public interface SettingsRouter extends BaseCmdFactory {
        void openItem(ItemData item);

        /** Whether the landing shows the card: some apply only where the CMS or the environment enables them. */
        boolean isShown(ItemData item);
    }
}
