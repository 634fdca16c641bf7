package com.priribex.tamilherbalhealth.database;

import android.content.Context;

/**
 * The screens only construct it; the remedies are read through com.adapter.MessagesAdapter.
 */
public class DatabaseHandler {
    /**
     * The context is not kept, and nothing is opened or read.
     */
    public DatabaseHandler(Context context) {
    }
}
