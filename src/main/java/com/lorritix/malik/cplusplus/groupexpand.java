package com.lorritix.malik.cplusplus;

import android.view.View;
import android.widget.ExpandableListView;

import java.util.Objects;

/**
 * Counts FAQ group expansions and drives the interstitial.
 */
class groupexpand implements ExpandableListView.OnGroupExpandListener {

    final faq_fragment faqFragment;

    groupexpand(faq_fragment faqFragment) {
        this.faqFragment = faqFragment;
    }

    @Override
    public void onGroupExpand(int groupPosition) {

        // increment the number of times it is expanded
        faq_fragment.expandCount++;

        // if network is available
        if (NetworkUtils.isNetworkAvailable(Objects.requireNonNull(faqFragment.getActivity())))
            // make the ad container visible
            faq_fragment.adContainer.setVisibility(View.VISIBLE);

        // loadAd is asynchronous, so the check below may still be false right after it.
        if(!faq_fragment.interstitialAd.isAdLoaded())
            faq_fragment.interstitialAd.loadAd();

        // showInterstitialOnSixthExpand runs only when an ad is loaded, so until then the count
        // keeps growing. For example, a count of 9 at load time wraps to 0 without showing.
        if(faq_fragment.interstitialAd.isAdLoaded())
            faq_fragment.showInterstitialOnSixthExpand();
    }
}
