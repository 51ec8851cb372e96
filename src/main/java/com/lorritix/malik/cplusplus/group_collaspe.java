/*
 * Receives collapse events from the FAQ expandable list and takes no action, so collapsing a group
 * has no side effect.
 */
package com.lorritix.malik.cplusplus;

import android.widget.ExpandableListView;

class group_collaspe implements ExpandableListView.OnGroupCollapseListener {

    final faq_fragment faqFragment;

    group_collaspe(faq_fragment faqFragment) {
        this.faqFragment = faqFragment;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
    }


}
