package com.priribex.tamilherbalhealth.activity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored counts, such as the back presses under "Coins". getCoins gives -1 for a key never stored.
 */
public class SharedPreference {
    /**
     * Changing this name leaves the stored counts behind in the old file.
     */
    private static final String PREFS_NAME = "tamilherbalhealth";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getCoins(Context context, String key) {
        return prefs(context).getInt(key, -1);
    }

    /**
     * apply writes in the background, but a getCoins right after still sees the new value.
     */
    public static void Coins(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
