/*
 * Drives the search screen the way a user reaches it: a click on one of the home screen's two
 * search entries, then text typed into the search box, checking how many rows the filtered list
 * holds and what they say. The second test also clicks a result and follows the intent it starts
 * into the remedies screen.
 */
package com.priribex.tamilherbalhealth;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.priribex.tamilherbalhealth.activity.All_detailes;
import com.priribex.tamilherbalhealth.activity.MainActivity;
import com.priribex.tamilherbalhealth.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The search, opened from the home screen in each of its two modes. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppScreens {

    private SearchActivity search;
    private ListView results;

    /**
     * entry is the id of the home view to click; the search screen is then built from the intent
     * that click started, and its list is kept in results.
     */
    private void openFromHome(int entry) {
        MainActivity home = open(MainActivity.class);
        home.findViewById(entry).performClick();
        search = open(SearchActivity.class, started(home));
        results = search.findViewById(R.id.list_item);
    }

    private void type(String text) {
        ((EditText) search.findViewById(R.id.search)).setText(text);
        settle();
    }

    @Test
    public void byBodyPartNarrowsAsTheUserTypes() {
        openFromHome(R.id.search_utal);
        assertEquals(15, results.getCount());

        type("தொண்");
        assertEquals(2, results.getCount());
        View first = results.getChildAt(0);
        assertEquals("நோய் - தொண்டை வலி", text(first, R.id.text1));
        assertEquals("தொண்டை", text(first, R.id.text2));

        type("zz");
        assertEquals(0, results.getCount());
        // Clearing the text brings back the full 15 rows, so an earlier narrowing does not stick.
        type("");
        assertEquals(15, results.getCount());
    }

    @Test
    public void byAilmentNarrowsAndOpensTheAilmentsRemedies() {
        openFromHome(R.id.search_noi);

        type("வலி");
        assertEquals(9, results.getCount());
        type("பல் வ");
        assertEquals(2, results.getCount());
        assertEquals("நோய் - பல் வலி", text(results.getChildAt(1), R.id.text1));

        results.performItemClick(results.getChildAt(1), 1, 1);
        Intent intent = started(search);
        // The extra carries the bare ailment name, without the "நோய் - " prefix that the row
        // shows.
        assertEquals("பல் வலி", intent.getStringExtra("data"));
        RecyclerView remedies = open(All_detailes.class, intent).findViewById(R.id.list_item);
        assertEquals(2, remedies.getAdapter().getItemCount());
        assertEquals("பல் வலி", text(row(remedies, 1), R.id.text1));
    }
}
