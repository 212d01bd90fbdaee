// Stand-in for the Facebook Audience Network SDK (an ad service): it loads and shows no ads.
package com.facebook.ads;

public class AdError {
}
