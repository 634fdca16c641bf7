// Stand-in for Facebook Audience Network (not served here). Every load answers no fill unless a
// test sets fill, which makes each load answer with one plain placeholder ad.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdSettings {
    public static boolean fill;

    // The real SDK answers later, never inside the call.
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
