// Stand-in for Google Mobile Ads (not served here): a banner view type that the screens declare
// and never use.
package com.google.android.gms.ads;

/**
 * Not a view here; the real AdView is a ViewGroup.
 */
public class AdView {
}
