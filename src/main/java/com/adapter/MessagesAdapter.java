/*
 * Wraps a read-only SQLite connection and answers fixed queries against the tables sidha,
 * Arupadai, ans and molligai_podi, handing back raw Cursors. The expected sequence is: construct,
 * call createDatabase, call open, then run queries. Query methods use the handle that open stores,
 * so calling one before open fails with a NullPointerException. Filtered queries pass the caller's
 * value through a bound "?" parameter, and list queries either sort by sno or group to one row per
 * distinct name.
 */
package com.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.IOException;

public class MessagesAdapter {
    /**
     * Each constant's value equals its column name, so callers can pass it to
     * Cursor.getColumnIndex; the queries below write the same names as literals.
     */
    public static final String sno = "sno";
    public static final String utal_img = "utal_img";
    public static final String utal_uruppu = "utal_uruppu";
    public static final String podi = "podi";
    public static final String podi_content = "podi_content";
    public static final String pazhangal_img = "pazhangal_img";
    public static final String pazhangal = "pazhangal";
    public static final String mooligai_img = "mooligai_img";
    public static final String mooligai = "mooligai";
    public static final String ilaigal_img = "ilaigal_img";
    public static final String ilaigal = "ilaigal";
    public static final String kunamakum = "kunamakum";
    public static final String kaikari_img = "kaikari_img";
    public static final String kaikari = "kaikari";
    public static final String question = "question";
    public static final String answer = "answer";
    public static final String recipe_image="recipe_image";
    public static final String recipe_name="recipe_name";
    public static final String category_name="category_name";
    public static final String category_image="category_image";
    public static final String step1="step1";
    public static final String step2="step2";
    public static final String step3="step3";
    public static final String step4="step4";
    public static final String step5="step5";
    public static final String step6="step6";
    public static final String step7="step7";


    private DataBaseHelper mDbHelper;
    /**
     * Assigned only by open(); every query method reads it.
     */
    private SQLiteDatabase sqLiteDatabase;
    private Context context;


    /**
     * If building the helper throws IOException, it is rethrown unchecked with that cause.
     */
    public MessagesAdapter(Context context) {

        this.context = context;
        try {
            mDbHelper = new DataBaseHelper(context);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns this so calls can be chained, e.g. new MessagesAdapter(ctx).createDatabase().open().
     * An IOException is logged and turned into an Error, not a SQLException.
     */
    public MessagesAdapter createDatabase() throws SQLException {
        try {
            mDbHelper.createDataBase();
        } catch (IOException e) {
            Log.e("Error :", e.toString()
                    + "  UnableToCreateDatabase");
            throw new Error("UnableToCreateDatabase");
        }
        return this;
    }

    /**
     * Of the steps here, only the getReadableDatabase result is kept, and it becomes the handle
     * every query uses. A SQLException from any step is logged and rethrown unchanged.
     */
    public MessagesAdapter open() throws SQLException {
        try {
            mDbHelper.openDataBase();
            mDbHelper.close();
            sqLiteDatabase = mDbHelper.getReadableDatabase();

        } catch (SQLException sqle) {
            Log.e("Error :", "open >>" + sqle.toString());
            throw sqle;
        }
        return this;
    }

    public void close() {
        mDbHelper.close();
    }

    /**
     * A non-static inner class, so an instance needs an enclosing MessagesAdapter.
     */
    public class SQLiteHelper extends SQLiteOpenHelper {

        public SQLiteHelper(Context context, String name,
                            SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            // Runs only when the helper creates a new database file, and turns on SQLite
            // foreign-key enforcement.
            sqLiteDatabase.execSQL("PRAGMA foreign_keys= ON;");
        }

        /**
         * Empty, so a version change leaves the existing tables and rows as they are.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * The caller owns the returned cursor and should close it. With no ORDER BY, row order is
     * whatever SQLite yields.
     */
    public Cursor get_all_data(){
        String sql="select * from sidha";
        return sqLiteDatabase.rawQuery(sql,null);
    }



    public Cursor get_utal_details( String utal ){
        String sql="select * from sidha WHERE utal_uruppu = ?";
        return sqLiteDatabase.rawQuery(sql,new String[]{utal});
    }
        public Cursor getContent2() {
            return sqLiteDatabase.rawQuery("select * from Arupadai", null);
        }

        /**
         * GROUP BY with no aggregate returns one row per distinct category_name, and its other
         * columns come from one row of that group. For example, three rows in category A and two
         * in B give two rows.
         */
        public Cursor getCategories() {
            return sqLiteDatabase.rawQuery("select * from sidha GROUP BY category_name",null);

        }

    /**
     * Filters by utal_cat, then collapses to one row per utal_uruppu. With rows (cat 1, X), (cat
     * 1, X), (cat 1, Y), passing "1" yields two rows. The value is bound as text to "?", and a
     * null in the argument array makes rawQuery throw IllegalArgumentException.
     */
    public Cursor get_utal( String cat_id ) {
        String[] params = new String[]{cat_id};
        return sqLiteDatabase.rawQuery("select * from sidha WHERE utal_cat = ? GROUP BY utal_uruppu",params);
    }
    /**
     * Rows come back in ascending sno order.
     */
    public Cursor get_arogiya(  ){
        String sql="select * from ans ORDER By sno ASC";
        return sqLiteDatabase.rawQuery(sql,null);
    }
    public Cursor get_podi(  ){
        String sql="select * from molligai_podi ORDER By sno ASC";
        return sqLiteDatabase.rawQuery(sql,null);
    }
    /**
     * Matches on the name. The rows come back in sno order, and the same binding and null rules
     * as get_utal apply.
     */
    public Cursor get_utal_details_( String name ) {
        String[] params = new String[]{name};
        return sqLiteDatabase.rawQuery("select * from sidha WHERE utal_uruppu = ? ORDER By sno ASC ",params);
    }

    /**
     * Like get_utal_details_, except that it matches on pazhangal. The next four methods follow
     * the same pattern but match on recipe_name, mooligai, kaikari or ilaigal.
     */
    public Cursor get_pazhangal_details( String name ) {
        String[] params = new String[]{name};
        return sqLiteDatabase.rawQuery("select * from sidha WHERE pazhangal = ? ORDER By sno ASC ",params);
    }
    public Cursor get_all_details( String name ) {
        String[] params = new String[]{name};
        return sqLiteDatabase.rawQuery("select * from sidha WHERE recipe_name = ? ORDER By sno ASC ",params);
    }
    public Cursor get_mooligai_details( String name ) {
        String[] params = new String[]{name};
        return sqLiteDatabase.rawQuery("select * from sidha WHERE mooligai = ? ORDER By sno ASC ",params);
    }
    public Cursor get_kaikarikal_details( String name ) {
        String[] params = new String[]{name};
        return sqLiteDatabase.rawQuery("select * from sidha WHERE kaikari = ? ORDER By sno ASC ",params);
    }
    public Cursor get_illaikal_details( String name ) {
        String[] params = new String[]{name};
        return sqLiteDatabase.rawQuery("select * from sidha WHERE ilaigal = ? ORDER By sno ASC ",params);
    }
    /**
     * Follows the same filter-then-group pattern as get_utal. Each of these methods uses its own
     * *_cat column and groups on the matching name column: pazhangal, kaikari, ilaigal or
     * mooligai.
     */
    public Cursor get_palangal( String cat_id ) {
        String[] params = new String[]{cat_id};
        return sqLiteDatabase.rawQuery("select * from sidha WHERE pazhangal_cat = ? GROUP BY pazhangal",params);
    }

    public Cursor get_kaikari( String cat_id ) {
        String[] params = new String[]{cat_id};
        return sqLiteDatabase.rawQuery("select * from sidha WHERE kaikari_cat = ? GROUP BY kaikari",params);
    }
    public Cursor get_illaikal( String cat_id ) {
        String[] params = new String[]{cat_id};
        return sqLiteDatabase.rawQuery("select * from sidha WHERE ilaigal_cat = ? GROUP BY ilaigal",params);
    }
    public Cursor get_mooligai( String cat_id ) {
        String[] params = new String[]{cat_id};
        return sqLiteDatabase.rawQuery("select * from sidha WHERE mooligai_cat = ? GROUP BY mooligai ",params);
    }

}
