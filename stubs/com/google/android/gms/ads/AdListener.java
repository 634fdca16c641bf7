// Stand-in for Google Mobile Ads (not served here): what an ad load reports when it fails.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
