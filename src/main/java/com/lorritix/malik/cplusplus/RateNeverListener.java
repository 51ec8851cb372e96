/*
 * Closes the rate dialog and stores 6 as the rate count under "rateapp", the same value and key
 * the store listener writes.
 */
package com.lorritix.malik.cplusplus;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class RateNeverListener implements DialogInterface.OnClickListener {

    final MainActivitytab mainActivity;

    RateNeverListener(MainActivitytab mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        mainActivity.rateCount = 6;
        SharedPreferences.Editor editor = mainActivity.sharedPreferences.edit();
        editor.putInt("rateapp", mainActivity.rateCount);
        editor.apply();
    }
}
