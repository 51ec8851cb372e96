/*
 * Hosts the app's three tabs in a ViewPager and decides, on every create, whether to ask for a
 * rating. The choice rests on an int stored in this activity's private preferences. TabsAdapter
 * maps a page position to a new fragment and a title, and both switches must cover the same three
 * positions that getCount reports.
 */
package com.lorritix.malik.cplusplus;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Main screen: three tabs (Tutorials, Programs, FAQ) and, until the user rates the app or says
 * never, a prompt to rate it.
 */
public class MainActivitytab extends FragmentActivity {

    SharedPreferences sharedPreferences;
    /**
     * Read once per onCreate. The test inspects sharedPreferences directly, so both fields stay
     * package-visible.
     */
    int rateCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager()));

        // Rate and Never store 6 under "rateapp"; Later stores nothing, so the prompt comes back.
        sharedPreferences = getPreferences(MODE_PRIVATE);
        // A missing key gives 0, so the first start shows the prompt. 0 < 6 shows it; 6, as stored
        // by Rate or Never, does not.
        rateCount = sharedPreferences.getInt("rateapp", 0);
        if (rateCount < 6) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.rate_title)
                    .setMessage(R.string.rate_message)
                    .setPositiveButton(R.string.rate, new RateAppStoreListener(this))
                    .setNeutralButton(R.string.later, new RateLaterListener(this))
                    .setNegativeButton(R.string.never, new RateNeverListener(this))
                    .show();
        }
    }

    /**
     * Creates the fragment of each tab. The default behaviour resumes every created fragment
     * with the activity.
     */
    class TabsAdapter extends FragmentPagerAdapter {

        TabsAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Every position from 2 upward falls into the default branch. getCount keeps positions
            // in the range 0 to 2, so the default branch only ever serves the FAQ tab.
            switch (position) {
                case 0: return new Tutorial_list();
                case 1: return new Program_list();
                default: return new faq_fragment();
            }
        }

        @Override
        public int getCount() {
            // Must match the cases in getItem and getPageTitle. A larger count would give extra
            // FAQ tabs through the default branches.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0: return getString(R.string.tab_tutorials);
                case 1: return getString(R.string.tab_programs);
                default: return getString(R.string.tab_faq);
            }
        }
    }
}
