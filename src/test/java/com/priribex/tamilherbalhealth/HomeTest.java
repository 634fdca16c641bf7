/*
 * Drives the real home screen against the copied database. One test taps a row in every strip,
 * then checks the class of the started screen and that the opened screen shows the tapped name.
 * Another scrolls a strip out and back so that views are reused, and checks that each visible row
 * still sends its own name. A third edits one row and checks the strip sizes.
 */
package com.priribex.tamilherbalhealth;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priribex.tamilherbalhealth.activity.All_detailes;
import com.priribex.tamilherbalhealth.activity.Arokiyadetailes;
import com.priribex.tamilherbalhealth.activity.MainActivity;
import com.priribex.tamilherbalhealth.activity.Utal_detailes;
import com.priribex.tamilherbalhealth.activity.kaikri_detailes;
import com.priribex.tamilherbalhealth.activity.kerai_detailes;
import com.priribex.tamilherbalhealth.activity.moolgi_detailes;
import com.priribex.tamilherbalhealth.activity.palangal_detailes;
import com.priribex.tamilherbalhealth.activity.podi;
import com.priribex.tamilherbalhealth.activity.podi_detailes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home screen's strips, each opening its item's screen, and the full powder list. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppScreens {

    @Test
    public void eachStripOpensTheScreenOfTheTappedName() {
        MainActivity home = open(MainActivity.class);
        // Each strip's id, paired with the screen its rows must start.
        Object[][] strips = {
                {R.id.utal_list, Utal_detailes.class},
                {R.id.palangal_list, palangal_detailes.class},
                {R.id.kaikari_list, kaikri_detailes.class},
                {R.id.ilaigal_list, kerai_detailes.class},
                {R.id.mooligai_list, moolgi_detailes.class},
                {R.id.noi_list, All_detailes.class},
                {R.id.arokiya_list, Arokiyadetailes.class},
                {R.id.podi_list, podi_detailes.class},
        };
        for (Object[] strip : strips) {
            // Position 1 is used rather than 0, so a handler that always sent the first row would
            // start the screen with the wrong name.
            View item = row((RecyclerView) home.findViewById((Integer) strip[0]), 1);
            String name = text(item, R.id.text1);
            // Rows that have a circle image take the click there, and rows without one take it on
            // text1.
            View image = item.findViewById(R.id.circleimg);
            (image != null ? image : item.findViewById(R.id.text1)).performClick();

            Intent intent = started(home);
            assertEquals(((Class<?>) strip[1]).getName(), intent.getComponent().getClassName());
            // Reopens the started intent as its screen, so the name can reach that screen only
            // through the extras the strip set.
            Activity screen = open(((Class<?>) strip[1]).asSubclass(Activity.class), intent);
            assertTrue(name, shows(screen.getWindow().getDecorView(), name));
        }

        home.findViewById(R.id.podi_all).performClick();
        assertEquals(podi.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void aStripScrolledToItsEndAndBackStillOpensEachRowsOwnName() {
        MainActivity home = open(MainActivity.class);
        RecyclerView strip = home.findViewById(R.id.utal_list);
        // A step at a time, as a finger scrolls, so that rows come back in other rows' views.
        for (int step : new int[]{40, -40}) {
            for (int i = 0; i < 30; i++) {
                strip.scrollBy(step, 0);
            }
            settle();
            // Only attached children are checked, and each click's data extra must equal the name
            // that child shows.
            for (int i = 0; i < strip.getChildCount(); i++) {
                View item = strip.getChildAt(i);
                item.findViewById(R.id.circleimg).performClick();
                assertEquals(text(item, R.id.text1), started(home).getStringExtra("data"));
            }
        }
    }

    @Test
    public void eachStripShowsEveryNameItsSectionHolds() {
        // Sets one mooligai row's mooligai_cat to "-" before the screen reads the database. The
        // mooligai strip is still expected to hold 6 names.
        changeDatabase("UPDATE sidha SET mooligai_cat = ? WHERE mooligai = ?", new Object[]{"-", "துளசி"});
        MainActivity home = open(MainActivity.class);

        assertEquals(6, ((RecyclerView) home.findViewById(R.id.mooligai_list)).getAdapter().getItemCount());
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.arokiya_list)).getAdapter().getItemCount());
        assertEquals(6, ((RecyclerView) home.findViewById(R.id.podi_list)).getAdapter().getItemCount());
    }

    /**
     * Depth-first search of the view tree. It returns true at the first TextView whose text
     * contains the name, and any other leaf gives false.
     */
    private static boolean shows(View view, String name) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(name);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
