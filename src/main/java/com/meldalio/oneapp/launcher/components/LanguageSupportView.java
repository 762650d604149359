/*
 * A LinearLayout that inflates its own title, radio group and continue button and has its
 * environment, CMS settings and language service injected in init. showLanguages fills the radio
 * group from getOfferedLanguages, which narrows the CMS list to the environment's codes, and
 * checks the row of the current language. The view never switches the language itself: a tap and
 * the continue button only call the listeners the host has set, and the host can call refreshTexts
 * after a change.
 */
package com.meldalio.oneapp.launcher.components;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.meldalio.oneapp.cmsinterface.ICmsSettings;
import com.meldalio.oneapp.cmsinterface.ICmsSettingsProvider;
import com.meldalio.oneapp.cmsinterface.ISupportedLanguagesSettings;
import com.meldalio.telekomme.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import app.resources.AppEnvironment;
import app.resources.ComponentContainer;
import app.resources.LanguageService;

/**
 * The launcher's first-run language picker: one row per language the app offers and a continue
 * button. Picking a row reports that language to the SettingsListener; continue reports the
 * finished choice to the SelectionListener.
 */
public class LanguageSupportView extends LinearLayout {
    public interface SelectionListener {
        void onLanguageSelected();
    }

    public interface SettingsListener {
        void onSettingsChanged(ISupportedLanguagesSettings supportedLanguages);
    }

    /**
     * Field injection needs these fields to be non-private; they are filled in init through
     * LauncherInjector before any text is read.
     */
    @Inject
    public AppEnvironment mEnvironment;
    @Inject
    public ICmsSettingsProvider mCmsSettings;
    @Inject
    public LanguageService mLanguageService;

    /**
     * The languages behind the rows, rebuilt by each showLanguages call.
     */
    private final List<ISupportedLanguagesSettings> languages = new ArrayList<>();
    private SelectionListener selectionListener;
    private SettingsListener settingsListener;
    private TextView titleView;
    private RadioGroup languageList;
    private Button continueButton;

    public LanguageSupportView(Context context) {
        super(context);
        init();
    }

    public LanguageSupportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.launcher_language_support_view, this);
        titleView = findViewById(R.id.launcher_language_title);
        languageList = findViewById(R.id.launcher_language_list);
        continueButton = findViewById(R.id.launcher_language_continue);
        ((LauncherInjector) ComponentContainer.get()).inject(this);
        // selectionListener is read at click time, so a listener set after construction still gets
        // the click; without one the click does nothing.
        continueButton.setOnClickListener(v -> {
            if (selectionListener != null) {
                selectionListener.onLanguageSelected();
            }
        });
        refreshTexts();
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    public void setSettingsListener(SettingsListener listener) {
        this.settingsListener = listener;
    }

    /**
     * The languages the CMS offers, narrowed to the environment's comma-separated language codes
     * when it names any. Empty when the CMS does not allow changing the app language.
     */
    public List<ISupportedLanguagesSettings> getOfferedLanguages() {
        List<ISupportedLanguagesSettings> offered = new ArrayList<>();
        ICmsSettings settings = mCmsSettings.getCmsSettings();
        // No settings, a disabled language change or a missing list each give an empty result.
        if (settings == null || !settings.isEnableChangeAppLanguage() || settings.getSupportedLanguages() == null) {
            return offered;
        }
        String allowed = mEnvironment.getSupportedLanguages();
        List<String> allowedCodes = allowed == null || allowed.isEmpty()
                ? new ArrayList<>() : Arrays.asList(allowed.split(","));
        for (ISupportedLanguagesSettings language : settings.getSupportedLanguages()) {
            // The result keeps the CMS order; for example, CMS languages de, en, fr and the
            // environment value "fr,de" give de, fr.
            if (allowedCodes.isEmpty() || allowedCodes.contains(language.getCode())) {
                offered.add(language);
            }
        }
        return offered;
    }

    /**
     * Fills the rows and shows the view. Returns false, leaving the view hidden, when fewer than
     * two languages are offered.
     */
    public boolean showLanguages() {
        languages.clear();
        languages.addAll(getOfferedLanguages());
        // Old rows are removed first, so repeated calls do not stack them.
        languageList.removeAllViews();
        // A single language leaves nothing to choose, so the view hides itself.
        if (languages.size() < 2) {
            setVisibility(View.GONE);
            return false;
        }
        String current = mLanguageService.getCurrentLanguage();
        for (int i = 0; i < languages.size(); i++) {
            ISupportedLanguagesSettings language = languages.get(i);
            RadioButton row = new RadioButton(getContext());
            // RadioGroup keeps a single row checked by child id, so each row needs its own
            // generated id.
            row.setId(View.generateViewId());
            row.setText(language.getName());
            // A row is checked when the current language equals either its code or its ISO code.
            row.setChecked(TextUtils.equals(language.getCode(), current) || TextUtils.equals(language.getIsoCode(), current));
            // Each listener captures its own language; the tap only reports it, and the app
            // language is not changed here.
            row.setOnClickListener(v -> {
                if (settingsListener != null) {
                    settingsListener.onSettingsChanged(language);
                }
            });
            languageList.addView(row);
        }
        setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * Re-reads the title and button texts, for example after the app language changed.
     */
    public void refreshTexts() {
        // Only the title and the button are re-read; the rows keep the names from the last
        // showLanguages call.
        titleView.setText(mLanguageService.getText(R.string.launcher_language_title));
        continueButton.setText(mLanguageService.getText(R.string.launcher_language_continue));
    }
}
