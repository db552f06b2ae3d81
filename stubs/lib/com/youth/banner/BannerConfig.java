/*
 * Stand-in for the youth Banner 1.4 library's com.youth.banner.BannerConfig (not on Maven
 * Central): banner style and indicator gravity constants, with the library's values.
 */
package com.youth.banner;

public class BannerConfig {

    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;

    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
}
