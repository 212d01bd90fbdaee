// Stand-in for the Facebook Audience Network SDK (an ad service): it loads and shows no ads.
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
