/*
 * Tests the benefits screen reached from the home overview. It shows the campaign's texts and
 * banners, dims a banner whose event has ended, and opens the details of a tile or a banner. A
 * second test checks that a campaign removed from the server after sign-in leads to the error
 * screen. Texts are compared after trimming, since descriptions end with line ends. The tall
 * screen set in @Config lets the list lay out enough rows for the banners to be reached by
 * position.
 */
package com.meldalio.oneapp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meldalio.oneapp.AppStart;
import com.meldalio.oneapp.core.components.codebasederror.CodeBasedErrorScreen;
import com.meldalio.oneapp.home.HomeTest;
import com.meldalio.oneapp.service.components.benefits.component.benefitsdetails.BenefitsDetailsActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.R;
import standin.StandInServer;

/**
 * The benefits of a campaign and their details: the home's overview offers the benefits of a
 * service in a campaign.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class BenefitsTest {

    /**
     * Signs in through HomeTest, opens Benefits from the home screen, and idles so the campaign
     * has loaded. It is package-visible so other tests can reuse it.
     */
    static Activity openBenefits() throws InterruptedException {
        Activity home = HomeTest.signIn();
        AppStart.click(home, "Benefits");
        Activity benefits = AppStart.follow(home);
        AppStart.idle();
        return benefits;
    }

    /** The texts shown, without the line ends the HTML descriptions end with. */
    static List<String> texts(Activity screen) {
        List<String> texts = AppStart.visibleTexts(screen);
        // replaceAll trims the list in place, so this relies on visibleTexts returning a
        // modifiable list.
        texts.replaceAll(String::trim);
        return texts;
    }

    @Test
    public void theCampaignShowsItsBannersAndTilesAndEachOpensItsDetails() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity benefits = openBenefits();
            List<String> texts = texts(benefits);
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Magenta Moments",
                    "Thanks for staying with us: your benefits this month.", "10 GB extra data", "Free coffee")));
            // The banners in the campaign's order: the festival's ended, so it is dimmed.
            RecyclerView list = benefits.findViewById(R.id.list);
            // getChildAt only sees rows the RecyclerView has laid out. Rows 1 and 2 are therefore
            // the two banners only while the screen is tall enough to hold them, which the @Config
            // qualifier ensures.
            View cinema = ((ViewGroup) list.getChildAt(1)).findViewById(R.id.img_benefit);
            View festival = ((ViewGroup) list.getChildAt(2)).findViewById(R.id.img_benefit);
            assertEquals(1f, cinema.getAlpha(), 0f);
            // The ended festival's banner is drawn at 0.4 alpha against 1 for the running cinema
            // one. A delta of 0 demands exact values.
            assertEquals(0.4f, festival.getAlpha(), 0f);

            AppStart.click(benefits, "Free coffee");
            Activity details = AppStart.follow(benefits);
            assertEquals(BenefitsDetailsActivity.class, details.getClass());
            assertTrue(texts(details).containsAll(Arrays.asList("Free coffee", "A coffee at our shops.")));

            // The cinema banner's view was found before the coffee details opened. Clicking it
            // still opens its own details from the benefits screen.
            cinema.performClick();
            details = AppStart.follow(benefits);
            assertTrue(texts(details).containsAll(Arrays.asList("Two cinema tickets for one",
                    "Show this benefit at the cinema's till.")));
        }
    }

    @Test
    public void aCampaignThatHasEndedMeanwhileOpensTheErrorScreen() throws Exception {
        try (StandInServer server = StandInServer.start()) {
            Activity home = HomeTest.signIn();
            // The campaign is removed after sign-in but before Benefits is clicked, so loading it
            // fails and the error screen opens instead of the list.
            server.state().getAsJsonObject("benefits").getAsJsonObject("campaigns").remove("MAGENTA-MOMENTS");
            AppStart.click(home, "Benefits");
            assertEquals(CodeBasedErrorScreen.class, AppStart.follow(home).getClass());
        }
    }
}
