package app.resources;

import java.util.List;

/**
 * The theme screen: lists the themes, keeps one selected and stores it on submit.
 */
public interface ThemeContract {

    interface View extends BaseView2<Presenter> {

        /**
         * The name of the theme to preselect, given by the screen's starter; null when none.
         */
        String getThemeType();

        void showHeading(String heading);

        void showThemes(List<ThemeType> themes, boolean disabled);

        /**
         * Checks the row of the theme; enabled enables the submit button.
         */
        void updateSelection(ThemeType theme, boolean enabled);

        /**
         * Closes the screen, handing the chosen theme back to the starter.
         */
        void finishWithTheme(ThemeType theme);
    }

    interface Presenter extends MvpPresenter {

        void selectTheme(ThemeType theme);

        void submit();
    }
}
