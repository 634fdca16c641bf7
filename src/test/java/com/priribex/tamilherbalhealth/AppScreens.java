package com.priribex.tamilherbalhealth;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.adapter.MessagesAdapter;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdLoader;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: the database copied as the launcher copies it, the ad stand-ins
 * back at no fill, and ways to open a screen and read it.
 */
public abstract class AppScreens {

    @Before
    public void copyDatabase() {
        // Runs before each test, so a screen opened on its own, not through the home screen, finds
        // the copied database.
        new MessagesAdapter(RuntimeEnvironment.getApplication()).createDatabase();
    }

    @After
    public void noFill() {
        // fill is static, so it is reset here to keep one test's setting out of the next.
        AdSettings.fill = false;
        AdLoader.fill = false;
    }

    /** Changes the copied database before a screen reads it. */
    static void changeDatabase(String sql, Object[] values) {
        // Call this before open(). A screen sees the change only if it reads the database after
        // this.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath("sidha.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL(sql, values);
        db.close();
    }

    /** Opens a screen with string extras given as name, value pairs, and lets it settle. */
    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras come as name, value pairs. An odd count throws, and a null value is stored as a
        // null extra.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return open(screen, intent);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs what the main looper has due within a second: ad answers, layout, animations. */
    static void settle() {
        // Advances the main looper's clock by one second. Tasks posted further ahead stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        // The scroll comes first because findViewHolderForAdapterPosition gives null for a row
        // that is not laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static Intent started(Activity activity) {
        // Takes the next started intent off the queue, or null if none is left. A second call
        // gives the one after.
        return shadowOf(activity).getNextStartedActivity();
    }
}
