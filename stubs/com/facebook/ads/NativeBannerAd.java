// Stand-in for Facebook Audience Network (not served here): a native banner that answers no fill,
// or one placeholder banner when a test has set AdSettings.fill.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd implements Ad {
    private NativeAdListener listener;

    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fill = AdSettings.fill;
        AdSettings.post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    listener.onAdLoaded(NativeBannerAd.this);
                } else {
                    listener.onError(NativeBannerAd.this, new AdError("No fill"));
                }
            }
        });
    }

    public void downloadMedia() {
        AdSettings.post(new Runnable() {
            @Override
            public void run() {
                listener.onMediaDownloaded(NativeBannerAd.this);
            }
        });
    }

    public void unregisterView() {
    }

    /**
     * Registers nothing in this stub, so taps never reach onAdClicked, unlike the SDK.
     */
    public void registerViewForInteraction(View view, AdIconView iconView, List<View> clickableViews) {
    }

    /**
     * This is a fixed name here, where the SDK gives the loaded ad's advertiser.
     */
    public String getAdvertiserName() {
        return "Advertiser";
    }

    public String getAdSocialContext() {
        return "Placeholder ad";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public boolean hasCallToAction() {
        return true;
    }
}
