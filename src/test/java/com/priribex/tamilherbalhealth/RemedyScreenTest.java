/*
 * Covers what a remedy screen does beyond listing. This includes the share intent from a row, the
 * count stored under Coins on each back press, and the interstitial shown on the fourth press. It
 * also checks that reused rows drop earlier ingredients, and where native ads land when both ad
 * libraries are set to fill.
 */
package com.priribex.tamilherbalhealth;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdLoader;
import com.priribex.tamilherbalhealth.activity.All_detailes;
import com.priribex.tamilherbalhealth.activity.SharedPreference;
import com.priribex.tamilherbalhealth.activity.Utal_detailes;
import com.priribex.tamilherbalhealth.activity.UnifiedNativeAdViewHolder;
import com.priribex.tamilherbalhealth.activity.kerai_detailes;
import com.priribex.tamilherbalhealth.activity.moolgi_detailes;
import com.priribex.tamilherbalhealth.activity.palangal_detailes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Sharing a remedy, leaving a list with back, and the ads a list carries. */
@RunWith(RobolectricTestRunner.class)
public class RemedyScreenTest extends AppScreens {

    @Test
    public void shareSendsTheRemedysNameAndFirstStep() {
        Utal_detailes list = open(Utal_detailes.class, "data", "கண்");
        row((RecyclerView) list.findViewById(R.id.list_item), 0).findViewById(R.id.share).performClick();

        Intent sent = started(list);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // Only the start of the text is fixed: title, blank line, first step, blank line. Anything
        // after that is not checked.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith(
                "கண் எரிச்சல்\n\nவெள்ளரிக்காயை வட்டமாக நறுக்கிக் குளிர வைக்கவும்.\n\n"));
    }

    @Test
    public void backIsCountedAndLeavesWhenNoAdIsLoaded() {
        Utal_detailes list = open(Utal_detailes.class, "data", "கண்");
        list.findViewById(R.id.back).performClick();

        // From a count never stored, one back press leaves 1. With no interstitial loaded, the
        // screen finishes at once.
        assertEquals(1, SharedPreference.getCoins(list, "Coins"));
        assertTrue(list.isFinishing());
    }

    @Test
    public void fourthBackShowsTheLoadedInterstitialThenLeavesAndResetsTheCount() {
        AdSettings.fill = true;
        Object[][] lists = {{All_detailes.class, "அஜீரணம்"}, {kerai_detailes.class, "அரைக்கீரை"},
                {moolgi_detailes.class, "கிராம்பு"}, {palangal_detailes.class, "எலுமிச்சை"}};
        for (Object[] screen : lists) {
            // Storing 3 makes this press the fourth. The count is set again for each screen
            // because the previous one reset it.
            SharedPreference.Coins(RuntimeEnvironment.getApplication(), "Coins", 3);
            Activity list = open(((Class<?>) screen[0]).asSubclass(Activity.class), "data", (String) screen[1]);
            list.findViewById(R.id.back).performClick();

            // The loaded interstitial keeps the screen open when back is pressed. Only after the
            // looper runs does the screen finish and store 0.
            assertFalse(list.isFinishing());
            settle();
            assertTrue(list.isFinishing());
            assertEquals(screen[0].toString(), 0, SharedPreference.getCoins(list, "Coins"));
        }
    }

    @Test
    public void aRemedyWithNoIngredientsClearsTheRecycledRowsIngredients() {
        // Empties both ingredient columns of one remedy in that list, the one the assertions
        // expect at position 1.
        changeDatabase("UPDATE sidha SET pazhangal = ?, kaikari = ? WHERE sno = ?", new Object[]{"-", "-", 15});
        RecyclerView list = open(All_detailes.class, "data", "பல் வலி").findViewById(R.id.list_item);
        // A single holder of view type 1 is bound first to row 0 and then to row 1, as
        // RecyclerView reuses a row's view. The second bind must leave text4 empty rather than
        // keep row 0's text.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 1);

        list.getAdapter().bindViewHolder(holder, 0);
        assertEquals("வல்லாரை , கிராம்பு", text(holder.itemView, R.id.text4));
        list.getAdapter().bindViewHolder(holder, 1);
        assertEquals("", text(holder.itemView, R.id.text4));
    }

    @Test
    public void filledAdsShowANativeAdRowAndTheBanner() {
        AdSettings.fill = true;
        AdLoader.fill = true;
        All_detailes list = open(All_detailes.class, "data", "தலைவலி");
        RecyclerView rows = list.findViewById(R.id.list_item);

        // With both ad sources filling, the list holds 4 items, and position 2 is a native ad row
        // whose headline comes from the loaded ad.
        assertEquals(4, rows.getAdapter().getItemCount());
        row(rows, 2);
        assertTrue(rows.findViewHolderForAdapterPosition(2) instanceof UnifiedNativeAdViewHolder);
        assertEquals("Placeholder ad", text(rows.findViewHolderForAdapterPosition(2).itemView, R.id.ad_headline));
        // The native banner is added as the container's first child.
        ViewGroup banner = list.findViewById(R.id.native_banner_ad_container);
        assertEquals("Advertiser", text(banner.getChildAt(0), R.id.native_ad_title));
    }
}
