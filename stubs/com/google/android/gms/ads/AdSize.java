// Stand-in for Google Mobile Ads (an ad service): it loads and shows no ads.
package com.google.android.gms.ads;

public class AdSize {

    // The banner size.
    public static final AdSize BANNER = new AdSize();
}
