package com.priribex.tamilherbalhealth.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.priribex.tamilherbalhealth.R;

/**
 * A native ad row of the remedy lists: the ad_unified layout, with its asset views registered on
 * the ad view so that populateNativeAdView can fill them.
 */
public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {
    private UnifiedNativeAdView adView;

    public UnifiedNativeAdView getAdView() {
        return adView;
    }

    UnifiedNativeAdViewHolder(View view) {
        super(view);
        // The view must be the UnifiedNativeAdView root of ad_unified, or this cast throws.
        adView = (UnifiedNativeAdView) view;
        // findViewById gives null for an id missing from the layout, so each asset view must exist
        // in ad_unified.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
    }
}
