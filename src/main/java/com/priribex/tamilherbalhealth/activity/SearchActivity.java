/*
 * Loads every remedy's title and body part once, when the screen opens, and shows them through
 * ThirukkuralSearchAdapter. On each keystroke it asks that adapter to filter, using the mode from
 * the title extra. Tapping a row opens All_detailes with that row's title as data.
 */
package com.priribex.tamilherbalhealth.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.adapter.Message;
import com.adapter.MessagesAdapter;
import com.priribex.tamilherbalhealth.R;
import com.priribex.tamilherbalhealth.adapter.ThirukkuralSearchAdapter;

import java.util.ArrayList;

/**
 * Narrows every remedy by body part or by ailment name as the user types. The mode is the
 * "title" extra: getString(R.string.utal) or "நோய் உபாதைகள்", the values filter() knows.
 */
public class SearchActivity extends AppCompatActivity {

    MessagesAdapter adp;
    ThirukkuralSearchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // The value is null if the extra is absent. The same value serves as the heading and as
        // the filter mode.
        final String mode = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title)).setText(mode);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Must be created before the adapter on the next line, because getWord opens it.
        adp = new MessagesAdapter(this);
        adapter = new ThirukkuralSearchAdapter(this, getWord(), mode);
        ListView list = findViewById(R.id.list_item);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SearchActivity.this, All_detailes.class);
                // The row is looked up through adapter.getItem, using its position in the list
                // view.
                intent.putExtra("data", ((Message) adapter.getItem(position)).getRecipe_name());
                startActivity(intent);
            }
        });

        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, deletions included, with the full current text, so the
                // filter always works from the whole query rather than the last character typed.
                adapter.filter(s.toString(), mode);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Unlike MainActivity, this opens the database without calling createDatabase, so the copied
     * file must already exist. Only the title and body part are set on each Message.
     */
    private ArrayList<Message> getWord() {
        ArrayList<Message> word = new ArrayList<>();
        adp.open();
        Cursor cursor = adp.get_all_data();
        while (cursor.moveToNext()) {
            Message message = new Message();
            message.setRecipe_name(cursor.getString(cursor.getColumnIndex(MessagesAdapter.recipe_name)));
            message.setUtal_uruppu(cursor.getString(cursor.getColumnIndex(MessagesAdapter.utal_uruppu)));
            word.add(message);
        }
        cursor.close();
        adp.close();
        return word;
    }
}
