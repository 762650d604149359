/*
 * Groups the four Juvo interfaces: JuvoViewContract takes setCardsEnabled and setJuvoVisibility,
 * JuvoPresenterContract handles refresh and toggle, and JuvoInteractorContract receives
 * setJuvoEnabled.
 */
package app.resources;

public final class JuvoContract {
    public interface JuvoInteractorContract extends BaseView2<JuvoViewContract> {
        void setJuvoEnabled(boolean z);
    }

    public interface JuvoPresenterContract extends ViewPresenter<JuvoViewContract> {
        void onCardsRefresh();

        void onCardToggled(boolean z);
    }

    public interface JuvoRouter extends BaseCmdFactory {
    }

    public interface JuvoViewContract extends MvpPresenter {
        void setCardsEnabled(boolean z);

        void setJuvoVisibility(boolean z);
    }
}
