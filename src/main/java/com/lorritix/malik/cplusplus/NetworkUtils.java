/*
 * Answers whether the device has a connected active network, and lets a TimerTask apply that
 * answer to the two ad containers. The check runs on the Timer's thread only as far as posting:
 * the connectivity query and the view changes both happen on the main thread. The containers are
 * static fields of other classes, so whichever views exist at run time are updated together.
 */
package com.lorritix.malik.cplusplus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.TimerTask;

/**
 * Network checks that show the ad containers online and hide them offline.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no default network. It is then treated as offline, the same as a
        // network that is present but not connected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Run by a Timer on its own thread. Views may only be touched on the main thread, so each run
     * posts the check there. A container is null until its tab's view has been created.
     */
    static class CheckConnection extends TimerTask {

        final Context context;

        CheckConnection(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            // Each run builds a Handler bound to the main Looper. The lambda is queued, not run
            // here, so the caller returns before the views change.
            new Handler(Looper.getMainLooper()).post(() -> {
                // One answer for both containers keeps the two banners in step. Online gives
                // VISIBLE; offline gives GONE, which also frees the space the banner used.
                int visibility = isNetworkAvailable(context) ? View.VISIBLE : View.GONE;
                if (Tutorial_list.adContainer != null)
                    Tutorial_list.adContainer.setVisibility(visibility);
                if (faq_fragment.adContainer != null)
                    faq_fragment.adContainer.setVisibility(visibility);
            });
        }
    }
}
