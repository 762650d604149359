/*
 * Collects resource ids of the core widgets under constant names, one nested holder per resource
 * type: layouts, view ids, drawables, colors, dimensions and styleable attributes. Every holder
 * only forwards values of the R class and, like the outer class, has a private constructor so none
 * is instantiated.
 */
package app.resources;

import com.meldalio.telekomme.R;

/**
 * Resources of the core widgets (toolbars, rating views, contact rows) and the home placeholder.
 */
public final class Resources2 {

    private Resources2() {
    }

    public static final class LayoutRes {
        /**
         * Layouts for the rating view: the numbers container and its per-number and per-star
         * items.
         */
        public static final int ratingNumbers = R.layout.rating_numbers;
        public static final int numberItem = R.layout.rating_number_item;
        public static final int starItem = R.layout.rating_star_item;
        /**
         * Toolbar layouts for onboarding, service details and tabbed screens.
         */
        public static final int onboardingToolbar = R.layout.toolbar_onboarding;
        public static final int serviceDetailsToolbar = R.layout.toolbar_service_details;
        public static final int tabLayoutToolbar = R.layout.toolbar_tab_layout;
        public static final int LAYOUT_NOT_IMPLEMENTED_HOME = R.layout.home_not_implemented;

        private LayoutRes() {
        }
    }

    public static final class IdRes {
        /**
         * Most view id constants take the name of their resource, in camel or snake case as the
         * resource has it.
         */
        public static final int numbersWrapper = R.id.numbersWrapper;
        public static final int numbersContainer = R.id.numbersContainer;
        public static final int startText = R.id.startText;
        public static final int endText = R.id.endText;
        public static final int textView = R.id.textView;
        public static final int starImage = R.id.starImage;
        public static final int text = R.id.text;
        public static final int optionsButton = R.id.optionsButton;
        public static final int navigationIcon = R.id.navigationIcon;
        public static final int toolbar_title = R.id.toolbar_title;
        public static final int frame_options = R.id.frame_options;
        public static final int header_subtitle = R.id.header_subtitle;
        public static final int contactIcon = R.id.contactIcon;
        public static final int contactDisplay = R.id.contactDisplay;
        public static final int secondaryContactDisplay = R.id.secondaryContactDisplay;
        public static final int tabLayout = R.id.tabLayout;
        public static final int toolbar = R.id.toolbar;
        public static final int vpViewPager = R.id.vpViewPager;
        /**
         * The upper-case constants at the end take names other than their ids; e.g. ICON refers to
         * contact_list_item_icon.
         */
        public static final int ICON = R.id.contact_list_item_icon;
        public static final int COMPONENT_NAME = R.id.componentName;
        public static final int BACK_BUTTON = R.id.backButton;

        private IdRes() {
        }
    }

    public static final class id {
        /**
         * A lower-case holder with a single constant: the same toolbar_title view id as
         * IdRes.toolbar_title, under a camel-case name.
         */
        public static final int toolbarTitle = R.id.toolbar_title;

        private id() {
        }
    }

    public static final class DrawableRes {
        /**
         * Five smiley drawables with suffixes 0 to 4.
         */
        public static final int smiley0 = R.drawable.rating_smiley_0;
        public static final int smiley1 = R.drawable.rating_smiley_1;
        public static final int smiley2 = R.drawable.rating_smiley_2;
        public static final int smiley3 = R.drawable.rating_smiley_3;
        public static final int smiley4 = R.drawable.rating_smiley_4;
        /**
         * Backgrounds of a rating number item in its selected and unselected state.
         */
        public static final int selectedBackground = R.drawable.rating_number_selected;
        public static final int unselectedBackground = R.drawable.rating_number_unselected;
        /**
         * Toolbar backgrounds: brand, seasonal and default variants.
         */
        public static final int brandBackground = R.drawable.toolbar_brand_background;
        public static final int christmasBackground = R.drawable.toolbar_christmas_background;
        public static final int defaultBackground = R.drawable.toolbar_default_background;

        private DrawableRes() {
        }
    }

    public static final class ColorRes {
        /**
         * Text colors that go with the selected and unselected number backgrounds.
         */
        public static final int selectedColor = R.color.rating_number_selected_text;
        public static final int unselectedColor = R.color.rating_number_unselected_text;

        private ColorRes() {
        }
    }

    public static final class DimenRes {
        /**
         * Heights and content insets of the toolbars; the tab toolbar has only an expanded height
         * here.
         */
        public static final int toolbarHeight = R.dimen.widgets_toolbar_height;
        public static final int toolbarContentInset = R.dimen.widgets_toolbar_content_inset;
        public static final int serviceDetailsToolbarHeight = R.dimen.widgets_service_details_toolbar_height;
        public static final int serviceDetailsContentInset = R.dimen.widgets_service_details_content_inset;
        public static final int tabToolbarHeightExpanded = R.dimen.widgets_tab_toolbar_height_expanded;
        /** Badge icon of a service with a free add-on. */
        public static final int BADGE_ID = R.drawable.service_badge_free_addon;

        private DimenRes() {
        }
    }

    public static final class Styleable {
        /**
         * The int[] entries are styleable attribute sets, while the plain int entries are indexes
         * into them; e.g. showNavigation indexes the OnboardingToolbar set.
         */
        public static final int[] onboardingToolbar = R.styleable.OnboardingToolbar;
        public static final int showNavigation = R.styleable.OnboardingToolbar_showNavigation;
        public static final int showOptions = R.styleable.OnboardingToolbar_showOptions;
        /**
         * The service details toolbar has its own set with the same two attributes, each with its
         * own index.
         */
        public static final int[] serviceDetailsToolbar = R.styleable.ServiceDetailsToolbar;
        public static final int serviceDetailsShowNavigation = R.styleable.ServiceDetailsToolbar_showNavigation;
        public static final int serviceDetailsShowOptions = R.styleable.ServiceDetailsToolbar_showOptions;

        private Styleable() {
        }
    }
}
