/*
 * Counts a "later" choice from the rate dialog by raising the activity's rate count by one,
 * without saving it.
 */
package com.lorritix.malik.cplusplus;

import android.content.DialogInterface;

class RateLaterListener implements DialogInterface.OnClickListener {

    final MainActivitytab mainActivity;

    RateLaterListener(MainActivitytab mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the in-memory field changes; it is not written to preferences.
        mainActivity.rateCount++;
        dialog.dismiss();
    }
}
