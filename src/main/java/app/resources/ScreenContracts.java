/*
 * Generic contracts shared by simple screens. ScreenView adds dismiss and a title getter and
 * setter, and ScreenPresenterBase uses the title pair on create.
 */
package app.resources;

public final class ScreenContracts {
    public interface ScreenInteractor<P extends BaseView> extends Interactor<P> {
    }

    public interface ScreenRouter extends BaseCmdFactory {
    }

    public interface ScreenView<P extends BaseView> extends BaseView2<P> {
        void dismiss();

        String getTitle();

        void setTitle(String title);
    }
}
