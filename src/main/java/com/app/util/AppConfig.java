package com.app.util;

/**
 * Settings of the result screen: which ad network shows its banner, the banner ids and the
 * tracker's id and key.
 */
public class AppConfig {

    /**
     * Static and mutable, so a change made anywhere applies to every later read.
     */
    public static boolean useAdMob = true;
    public static String adMobBannerId = "";
    public static String facebookBannerId = "";
    public static String trackerId = "";
    public static String trackerKey = "";
}
