/*
 * Handles taps on FAQ answer rows by returning true, which marks the click as handled so the
 * list's default child click handling does not run.
 */
package com.lorritix.malik.cplusplus;

import android.view.View;
import android.widget.ExpandableListView;

class chiild_click_lis implements ExpandableListView.OnChildClickListener {

    final faq_fragment faqFragment;

    chiild_click_lis(faq_fragment faqFragment) {
        this.faqFragment = faqFragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        return true;
    }

}
