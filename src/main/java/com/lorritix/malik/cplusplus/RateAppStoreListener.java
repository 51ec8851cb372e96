/*
 * Opens the app's Play Store page when the dialog button is pressed, then stores 6 as the rate
 * count, in memory and in shared preferences under "rateapp", so the value is kept across
 * launches.
 */
package com.lorritix.malik.cplusplus;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

class RateAppStoreListener implements DialogInterface.OnClickListener {

    final MainActivitytab mainActivity;

    RateAppStoreListener(MainActivitytab mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse
                    ("https://play.google.com/store/apps/details?id=com.lorritix.malik.cplusplus")));

        } catch (ActivityNotFoundException e) {
            // If no installed app can show the link, the error is only printed; the count is still
            // set and saved below.
            e.printStackTrace();
        }
        mainActivity.rateCount = 6;
        SharedPreferences.Editor editor = mainActivity.sharedPreferences.edit();
        editor.putInt("rateapp", mainActivity.rateCount);
        editor.apply();
    }
}
