/*
 * Runs one case for each remedy screen. Each screen is opened with the data extra a home strip
 * sends and a null img. Its list is then checked for size, for the first remedy's texts, and for
 * one step view shown and one hidden. Cases are named after the screen class through {0}.
 */
package com.priribex.tamilherbalhealth;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.priribex.tamilherbalhealth.activity.All_detailes;
import com.priribex.tamilherbalhealth.activity.Utal_detailes;
import com.priribex.tamilherbalhealth.activity.kaikri_detailes;
import com.priribex.tamilherbalhealth.activity.kerai_detailes;
import com.priribex.tamilherbalhealth.activity.moolgi_detailes;
import com.priribex.tamilherbalhealth.activity.palangal_detailes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Each remedy list, opened with a name as the home strips open it, lists that name's remedies:
 * title, body part, ingredients and steps, with a "-" step hidden.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RemedyListTest extends AppScreens {

    @Parameters(name = "{0}")
    public static List<Object[]> lists() {
        // Each case gives, in constructor order: the screen, the name, the expected row count, and
        // the first row's title, body part, ingredients text and first step. It ends with a step
        // id expected to be visible and one expected to be gone. For example, Utal_detailes opened
        // with its name must list 3 remedies.
        return Arrays.asList(new Object[][]{
                {Utal_detailes.class, "தலை", 3, "தலைவலி", "தலை", "இஞ்சி , துளசி",
                        "இஞ்சியைத் தோல் சீவி சிறிதளவு சாறு எடுக்கவும்.", R.id.step2, R.id.step7},
                {palangal_detailes.class, "எலுமிச்சை", 1, "தலைவலி", "தலை", "எலுமிச்சை , புதினா",
                        "ஒரு டம்ளர் வெந்நீரில் அரை எலுமிச்சம் பழத்தின் சாற்றைப் பிழியவும்.", R.id.step3, R.id.step2},
                {kaikri_detailes.class, "வெங்காயம்", 1, "தொண்டை வலி", "தொண்டை", "வெங்காயம் , ஆடாதோடை",
                        "ஆடாதோடை இலைகளை நீரில் கொதிக்க வைக்கவும்.", R.id.step5, R.id.step4},
                {kerai_detailes.class, "அரைக்கீரை", 1, "தோல் அரிப்பு", "தோல்", "அரைக்கீரை , மஞ்சள்",
                        "மஞ்சளை நீர் விட்டு மையாக அரைக்கவும்.", R.id.step2, R.id.step7},
                {moolgi_detailes.class, "கிராம்பு", 2, "தலைவலி", "தலை", "கிராம்பு",
                        "நான்கு கிராம்புகளைச் சிறிது நீர் விட்டு மையாக அரைக்கவும்.", R.id.step2, R.id.step7},
                {All_detailes.class, "பல் வலி", 2, "பல் வலி", "பல்", "வல்லாரை , கிராம்பு",
                        "ஒரு கிராம்பை வலிக்கும் பல்லின் அருகே அடக்கி வைக்கவும்.", R.id.step2, R.id.step7},
        });
    }

    private final Class<? extends Activity> screen;
    private final String name, title, body, ingredients, step1;
    // A step of the first row that holds text, and one that holds "-".
    private final int count, shownStep, hiddenStep;

    /**
     * Arguments arrive in the order of each parameter array, so count comes third here although
     * its field is declared after the strings.
     */
    public RemedyListTest(Class<? extends Activity> screen, String name, int count, String title,
                          String body, String ingredients, String step1, int shownStep, int hiddenStep) {
        this.screen = screen;
        this.name = name;
        this.count = count;
        this.title = title;
        this.body = body;
        this.ingredients = ingredients;
        this.step1 = step1;
        this.shownStep = shownStep;
        this.hiddenStep = hiddenStep;
    }

    @Test
    public void listsTheNamesRemedies() {
        // open puts every pair, so img is present with a null value.
        RecyclerView list = open(screen, "data", name, "img", null).findViewById(R.id.list_item);

        assertEquals(count, list.getAdapter().getItemCount());
        // row scrolls to position 0 and settles, so the holder is bound before its views are read.
        View first = row(list, 0);
        assertEquals(title, text(first, R.id.text1));
        assertEquals(body, text(first, R.id.text3));
        assertEquals(ingredients, text(first, R.id.text4));
        assertEquals(step1, text(first, R.id.text6));
        // shownStep holds text in this row and must be visible. hiddenStep holds "-" and must be
        // GONE, not merely empty.
        assertEquals(View.VISIBLE, first.findViewById(shownStep).getVisibility());
        assertEquals(View.GONE, first.findViewById(hiddenStep).getVisibility());
    }
}
