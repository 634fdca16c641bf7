/*
 * Builds the home screen from the bundled database in one pass. The database is copied if needed
 * and opened, every strip's rows are read into lists of Message, and the database is closed before
 * any strip is shown. Each reader drains and closes its own cursor, so the lists outlive the
 * connection and the adapters never touch the database. The powder button and the two search
 * buttons only start other screens, and each search is told its mode through the title extra.
 */
package com.priribex.tamilherbalhealth.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.adapter.Message;
import com.adapter.MessagesAdapter;
import com.priribex.tamilherbalhealth.R;
import com.priribex.tamilherbalhealth.adapter.MyRecyclerViewAdapter;
import com.priribex.tamilherbalhealth.adapter.MyRecyclerViewAdapter1;
import com.priribex.tamilherbalhealth.adapter.MyRecyclerViewAdapter2;
import com.priribex.tamilherbalhealth.adapter.MyRecyclerViewAdapter3;
import com.priribex.tamilherbalhealth.adapter.MyRecyclerViewAdapter4;
import com.priribex.tamilherbalhealth.adapter.MyRecyclerViewAdapter_all;
import com.priribex.tamilherbalhealth.adapter.arokiyathakaval_Adapter;
import com.priribex.tamilherbalhealth.adapter.moooligai_Adapter;

import java.util.ArrayList;

/**
 * The home screen: a strip for each section of the bundled database, and the ways into the full
 * powder list and the two searches.
 */
public class MainActivity extends AppCompatActivity {

    // The value that the *_cat columns hold for a name listed in that section's strip.
    private static final String CAT = "1";

    MessagesAdapter adp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        adp = new MessagesAdapter(this);
        // createDatabase must come before open, so that the copy exists when it is opened.
        // SearchActivity opens the database without copying it.
        adp.createDatabase();
        adp.open();
        // Each of the five name strips pairs a section query with that section's name and image
        // columns. The noi, arokiya and podi strips have their own readers because they fill other
        // Message fields.
        setStrip(R.id.utal_list, new MyRecyclerViewAdapter(this,
                getNames(adp.get_utal(CAT), MessagesAdapter.utal_uruppu, MessagesAdapter.utal_img)));
        setStrip(R.id.palangal_list, new MyRecyclerViewAdapter1(this,
                getNames(adp.get_palangal(CAT), MessagesAdapter.pazhangal, MessagesAdapter.pazhangal_img)));
        setStrip(R.id.kaikari_list, new MyRecyclerViewAdapter2(this,
                getNames(adp.get_kaikari(CAT), MessagesAdapter.kaikari, MessagesAdapter.kaikari_img)));
        setStrip(R.id.ilaigal_list, new MyRecyclerViewAdapter3(this,
                getNames(adp.get_illaikal(CAT), MessagesAdapter.ilaigal, MessagesAdapter.ilaigal_img)));
        setStrip(R.id.mooligai_list, new MyRecyclerViewAdapter4(this,
                getNames(adp.get_mooligai(CAT), MessagesAdapter.mooligai, MessagesAdapter.mooligai_img)));
        setStrip(R.id.noi_list, new MyRecyclerViewAdapter_all(this, getCategories()));
        setStrip(R.id.arokiya_list, new arokiyathakaval_Adapter(this, getArogiya()));
        setStrip(R.id.podi_list, new moooligai_Adapter(this, getPodi()));
        // Every cursor above has already been read and closed, and the adapters hold only the
        // copied strings, so closing now leaves the strips filled.
        adp.close();

        // Starts the podi screen with no extras.
        findViewById(R.id.podi_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, podi.class));
            }
        });
        // Both buttons open the same SearchActivity. Only the title extra differs, and that screen
        // uses it both as its heading and as the filter mode.
        setSearch(R.id.search_utal, getString(R.string.utal));
        setSearch(R.id.search_noi, getString(R.string.noi));
    }

    private void setStrip(int id, RecyclerView.Adapter adapter) {
        ((RecyclerView) findViewById(id)).setAdapter(adapter);
    }

    /**
     * mode is final so that the click listener can capture it, and each call binds its own value.
     */
    private void setSearch(int id, final String mode) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                intent.putExtra("title", mode);
                startActivity(intent);
            }
        });
    }

    /**
     * Reads a name and its image from the given columns into the Message's utal_uruppu and
     * utal_img, which the strip adapters show and pass on. The cursor is closed here.
     */
    private ArrayList<Message> getNames(Cursor cursor, String name, String image) {
        ArrayList<Message> names = new ArrayList<>();
        // moveToNext starts before the first row, so a cursor of 3 rows yields 3 Messages in query
        // order. An empty cursor yields an empty list and an empty strip.
        while (cursor.moveToNext()) {
            Message message = new Message();
            message.setUtal_uruppu(cursor.getString(cursor.getColumnIndex(name)));
            message.setUtal_img(cursor.getString(cursor.getColumnIndex(image)));
            names.add(message);
        }
        cursor.close();
        return names;
    }

    /**
     * Ailment strip: each remedy title and its image, read into recipe_name and recipe_image.
     */
    private ArrayList<Message> getCategories() {
        ArrayList<Message> categories = new ArrayList<>();
        Cursor cursor = adp.getCategories();
        while (cursor.moveToNext()) {
            Message message = new Message();
            message.setRecipe_name(cursor.getString(cursor.getColumnIndex(MessagesAdapter.recipe_name)));
            message.setRecipe_image(cursor.getString(cursor.getColumnIndex(MessagesAdapter.recipe_image)));
            categories.add(message);
        }
        cursor.close();
        return categories;
    }

    /**
     * Health strip: each question paired with its answer.
     */
    private ArrayList<Message> getArogiya() {
        ArrayList<Message> questions = new ArrayList<>();
        Cursor cursor = adp.get_arogiya();
        while (cursor.moveToNext()) {
            Message message = new Message();
            message.setQuestion(cursor.getString(cursor.getColumnIndex(MessagesAdapter.question)));
            message.setAnswer(cursor.getString(cursor.getColumnIndex(MessagesAdapter.answer)));
            questions.add(message);
        }
        cursor.close();
        return questions;
    }

    /**
     * Powder strip: each powder's name, what it holds and what it is good for.
     */
    private ArrayList<Message> getPodi() {
        ArrayList<Message> powders = new ArrayList<>();
        Cursor cursor = adp.get_podi();
        while (cursor.moveToNext()) {
            Message message = new Message();
            message.setPodi(cursor.getString(cursor.getColumnIndex(MessagesAdapter.podi)));
            message.setPodi_content(cursor.getString(cursor.getColumnIndex(MessagesAdapter.podi_content)));
            message.setKunamakum(cursor.getString(cursor.getColumnIndex(MessagesAdapter.kunamakum)));
            powders.add(message);
        }
        cursor.close();
        return powders;
    }
}
