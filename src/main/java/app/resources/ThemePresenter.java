package app.resources;

import java.util.Arrays;
import java.util.List;

/**
 * Shows the themes with the preselected one (the starter's, else the stored one) checked. Submit
 * is enabled once another theme than the stored one is checked; it stores and applies that theme
 * and closes the screen with it.
 */
public class ThemePresenter extends BasePresenter<ThemeContract.View, Void, Void> implements ThemeContract.Presenter {
    private final ThemeUtil themeUtil;
    private final LanguageService languageService;
    private ThemeType storedTheme;
    private ThemeType selectedTheme;

    public ThemePresenter(ThemeContract.View view, ThemeUtil themeUtil, LanguageService languageService) {
        super(view);
        this.themeUtil = themeUtil;
        this.languageService = languageService;
    }

    @Override
    public void onCreate() {
        storedTheme = ThemeType.fromNightMode(themeUtil.getNightMode());
        selectedTheme = requestedTheme();
        List<ThemeType> themes = Arrays.asList(ThemeType.values());
        mView.showHeading(languageService.getString(R.string.theme_heading));
        mView.showThemes(themes, false);
        mView.updateSelection(selectedTheme, selectedTheme != storedTheme);
    }

    private ThemeType requestedTheme() {
        String name = mView.getThemeType();
        if (name != null) {
            for (ThemeType type : ThemeType.values()) {
                if (type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
        }
        return storedTheme;
    }

    @Override
    public void selectTheme(ThemeType theme) {
        selectedTheme = theme;
        mView.updateSelection(theme, theme != storedTheme);
    }

    @Override
    public void submit() {
        themeUtil.setNightMode(selectedTheme.nightMode);
        storedTheme = selectedTheme;
        mView.finishWithTheme(selectedTheme);
    }
}
