// Stand-in for Facebook Audience Network (not served here): an ad, as the listeners receive it.
package com.facebook.ads;

public interface Ad {
}
