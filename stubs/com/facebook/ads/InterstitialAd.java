/*
 * Stand-in for the ad SDK's interstitial ad. Ads are an outside service that is not rebuilt here:
 * loadAd() makes this ad loaded at once, and show() shows a plain dialog with the word "Ad" and
 * uses the ad up.
 */
package com.facebook.ads;

import android.app.AlertDialog;
import android.content.Context;

public class InterstitialAd {

    private final Context context;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    /**
     * Loaded at once here; the real SDK loads asynchronously over the network.
     */
    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        new AlertDialog.Builder(context).setMessage("Ad")
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
