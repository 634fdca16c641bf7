/*
 * Checks the powder list against the copied database and the detail screen it opens. It also
 * checks the question screen, fed its extras directly.
 */
package com.priribex.tamilherbalhealth;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.priribex.tamilherbalhealth.activity.Arokiyadetailes;
import com.priribex.tamilherbalhealth.activity.podi;
import com.priribex.tamilherbalhealth.activity.podi_detailes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The powder list and a powder's detail, and a health question's answer. */
@RunWith(RobolectricTestRunner.class)
public class PowderAndHealthTest extends AppScreens {

    @Test
    public void powderListListsEveryPowderAndOpensOnesDetail() {
        podi powders = open(podi.class);
        ListView list = powders.findViewById(R.id.list_item);
        assertEquals(6, list.getCount());
        // getView with a null convertView builds row 5 fresh, so the sixth powder is checked
        // without scrolling to it.
        assertEquals("வல்லாரைப் பொடி", text(list.getAdapter().getView(5, null, list), R.id.text1));

        // While the list is at the top, the third attached child is position 2, and its id is
        // passed as 2 as well.
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent intent = started(powders);
        assertEquals(podi_detailes.class.getName(), intent.getComponent().getClassName());
        // The detail must show that row's name, contents and kunam text in title, text1 and text2.
        Activity detail = open(podi_detailes.class, intent);
        assertEquals("வேப்பிலைப் பொடி", text(detail.getWindow().getDecorView(), R.id.title));
        assertEquals("உலர்ந்த வேப்பிலையை அரைத்த பொடி.", text(detail.getWindow().getDecorView(), R.id.text1));
        assertEquals("தோல் நோய்களைக் குணமாக்கும்.", text(detail.getWindow().getDecorView(), R.id.text2));
    }

    @Test
    public void healthAnswerShowsTheQuestionAndItsAnswer() {
        // No kunam extra is given, just as when the health strip opens this screen.
        Activity answer = open(Arokiyadetailes.class, "title", "காலை உணவைத் தவிர்க்கலாமா?",
                "data", "கூடாது.");
        assertEquals("காலை உணவைத் தவிர்க்கலாமா?", text(answer.getWindow().getDecorView(), R.id.title));
        assertEquals("கூடாது.", text(answer.getWindow().getDecorView(), R.id.text1));
    }
}
