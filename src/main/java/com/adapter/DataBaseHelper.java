/*
 * Gives the app a read-only SQLite handle on the database bundled as an asset. Calls must come in
 * order: createDataBase puts the file at getDatabasePath(DB_NAME), openDataBase opens that path
 * and keeps the handle in dataBase, and close releases it along with anything the base helper
 * opened.
 */
package com.adapter;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the prebuilt database that ships in assets. createDataBase copies it into the app's
 * database folder the first time; later calls leave the copy as it is.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "sidha.db";

    private final Context context;
    private SQLiteDatabase dataBase;

    public DataBaseHelper(Context context) throws IOException {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    public void createDataBase() throws IOException {
        File file = context.getDatabasePath(DB_NAME);
        if (file.exists()) {
            return;
        }
        file.getParentFile().mkdirs();
        InputStream in = context.getAssets().open(DB_NAME);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int length;
            // read gives -1 at the end of the stream, and each chunk is written with its own
            // length, so a last read of 100 bytes writes 100 bytes, not 8192.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    public void openDataBase() throws SQLException {
        // The file is opened directly with OPEN_READONLY, so any write through this handle fails.
        dataBase = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public synchronized void close() {
        if (dataBase != null) {
            dataBase.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
