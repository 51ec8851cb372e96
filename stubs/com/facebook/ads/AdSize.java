/*
 * Stand-in for the ad SDK's banner sizes (see AdView): the one size the app asks for, in dp.
 */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50(50);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
