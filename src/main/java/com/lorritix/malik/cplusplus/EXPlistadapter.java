/*
 * Feeds an ExpandableListView from two collections: a list of group titles and a map from each
 * title to the list of that group's child strings. A group row shows its 1-based number on a star
 * background, then the title in bold. A child row shows its string parsed as HTML. Both kinds of
 * row inflate list_group and are refilled in place when the list passes back a convertView, so
 * each bind must set every field it shows.
 */
package com.lorritix.malik.cplusplus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Adapter pairing each group (an FAQ question or a tutorial chapter) with its list of children
 * (the answer, or the chapter's topics).
 */
public class EXPlistadapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Group titles in display order. getGroup casts each one to String, so every element must be a
     * String.
     */
    private List questions;
    /**
     * Maps a group title to a List of child strings. Lookups go by the title text, so two groups
     * with equal titles share one child list.
     */
    private HashMap answers;

    public EXPlistadapter(Context context, List questions, HashMap answers) {
        this.context = context;
        this.questions = questions;
        this.answers = answers;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // A title with no entry in answers makes the get below return null, and the chained get
        // then throws NullPointerException.
        final String question = (String) this.questions.get(groupPosition);
        // Looks up the answer list by question text, then picks the child by position.
        return ((List) this.answers.get(question)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions, consistent with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // The child string is parsed as HTML below, so tags render as markup and a literal < or &
        // must be escaped in the source text.
        final String answer = (String) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) Objects.requireNonNull(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            // Children use the same list_group layout as groups, so it must contain
            // lblListItem as well as lblListHeader and circle.
            convertView = layoutInflater.inflate(R.layout.list_group, null);
        }

        TextView itemText = convertView.findViewById(R.id.lblListItem);
        itemText.setText(Html.fromHtml(answer));

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each question in qna gets a one-item list, so this is 1 per group.
        return ((List) this.answers.get(this.questions.get(groupPosition))).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.questions.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null list gives 0 groups instead of throwing.
        return this.questions != null ? this.questions.size() : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @SuppressLint({"SetTextI18n", "InflateParams", "WrongConstant"})
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // getGroupCount returns 0 for a null list, so this cast is only reached when questions is
        // non-null.
        String question = (String) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) Objects.requireNonNull(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            convertView = layoutInflater.inflate(R.layout.list_group, null);
        }

        // Both views are looked up again on every bind because a reused row may have been bound to
        // another group before.
        TextView headerText = convertView.findViewById(R.id.lblListHeader);
        TextView numberText = convertView.findViewById(R.id.circle);

        // The shown number is 1-based. Position 0 shows "1".
        groupPosition++;

        numberText.setText("" + groupPosition);
        numberText.setVisibility(View.VISIBLE);
        // A new star is picked on every bind, so a group row can change colour when it is
        // redrawn.
        numberText.setBackgroundResource(circle.nextStarDrawable());

        // A null family together with BOLD asks Android for the default typeface in its bold
        // style.
        headerText.setTypeface(null, Typeface.BOLD);
        headerText.setText(question);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
