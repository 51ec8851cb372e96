/*
 * Shows a two-level list of C++ tutorial chapters and their topics, with a banner ad, an
 * interstitial ad and a repeating network check. onCreateView inflates the layout, wires the list
 * listeners, creates and loads both ads, fills the chapter lists and starts a Timer; onViewCreated
 * then builds the adapter again from the filled lists. Tapping a topic starts the Tutorial
 * activity with that topic's title. onResume shows the interstitial once the open and click
 * counters on Tutorial and Programss add up to at least 4, and onDestroyView cancels the Timer and
 * clears the static ad views.
 */
package com.lorritix.malik.cplusplus;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

public class Tutorial_list extends Fragment {

    ExpandableListView listView;
    EXPlistadapter adapter;
    /**
     * Chapter titles in display order; position i here is the group position the list reports.
     */
    List groupTitles;
    /**
     * Maps each chapter title to its list of topic titles; lookups go by title, so the titles must
     * stay distinct.
     */
    HashMap childItems;
    View rootView;
    /**
     * Started in onCreateView and cancelled in onDestroyView, which relies on onCreateView having
     * set it.
     */
    Timer timer;

    /**
     * Static, so it is shared by every instance; each onCreateView replaces it, and onResume reads
     * it, relying on onCreateView having run first.
     */
    static InterstitialAd interstitialAd;

    /**
     * Static, so each onCreateView replaces the container held here with the one in the newest
     * view. onDestroyView clears it.
     */
    @SuppressLint("StaticFieldLeak")
    static LinearLayout adContainer;
    /**
     * Set in onCreateView and again in onViewCreated; only the one from onCreateView is added to
     * the container and loaded.
     */
    static com.facebook.ads.AdView bannerAd;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_tutorial_list, container, false);
        listView = rootView.findViewById(R.id.lvExp);


        // At this point the lists are as the last populateLists left them, null on a new fragment,
        // since populateLists runs further down; onViewCreated sets a new adapter once they are
        // filled.
        adapter = new EXPlistadapter(Objects.requireNonNull(getActivity()), groupTitles, childItems);
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);

        // A null indicator removes the default expand and collapse arrow from each group row.
        listView.setGroupIndicator(null);

        // Both listeners have empty bodies, so expanding or collapsing a group has no side effect.
        listView.setOnGroupExpandListener(new TutorialGroupExpandListener(this));
        listView.setOnGroupCollapseListener(new TutorialGroupCollapseListener(this));

        // Topic taps open the Tutorial activity through TutorialChildClickListener.
        listView.setOnChildClickListener(new TutorialChildClickListener(this));

        // Create an Interstitial Ad
        interstitialAd = new InterstitialAd(getActivity(), getResources().getString(R.string.inter_fb));

        // load an interstitial ad
        interstitialAd.loadAd();

        // if the network is available and ad is not loaded
        if (NetworkUtils.isNetworkAvailable(Objects.requireNonNull(getContext())) && !interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();                                            // then load the ad
        }

        // Create a banner ad
        bannerAd = new com.facebook.ads.AdView(getActivity(), getResources().
                getString(R.string.banner_fb), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        // find the banner ad container
        adContainer = rootView.findViewById(R.id.somee);

        // add banner ad to ad container to make it visible on the screen
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        // Replaces groupTitles and childItems with new lists each call, so repeated calls never
        // duplicate entries.
        populateLists();

        // check the network
        if(NetworkUtils.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {

            // if connected to network make the ad container visible
            adContainer.setVisibility(View.VISIBLE);
        }
        else {

            // if not connected to network then hide the ad container
            adContainer.setVisibility(View.GONE);
        }

        // a timer is scheduled which checks the network after every 2 seconds
        timer = new Timer();
        // The first check runs at once (delay 0), then repeats every 2000 ms. Each call to
        // onCreateView starts another Timer, and onDestroyView cancels it.
        timer.schedule(new NetworkUtils.CheckConnection(getContext()), 0, 2000);

        return rootView;
    }

    /**
     * Stops this view's network checks and lets go of its ad container and banner.
     */
    @Override
    public void onDestroyView() {
        // Cancelling stops later runs of the network check; clearing the static fields drops the
        // references to views of the view being destroyed.
        super.onDestroyView();
        timer.cancel();
        adContainer = null;
        bannerAd = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // once the counters reach 4 in total, reset them and show the interstitial ad
        if (Tutorial.openCount + Tutorial.clickCount + Programss.openCount + Programss.clickCount >= 4) {
            if (interstitialAd.isAdLoaded()) {
                Tutorial.openCount = 0;
                Tutorial.clickCount = 0;
                Programss.openCount = 0;
                Programss.clickCount = 0;
                interstitialAd.show();
            }
            else {
                // The load is retried and the state checked again at once; if it is still not
                // loaded, the counters stay as they are and the next onResume tries again.
                interstitialAd.loadAd();
                if(interstitialAd.isAdLoaded()) {
                    Tutorial.openCount = 0;
                    Tutorial.clickCount = 0;
                    Programss.openCount = 0;
                    Programss.clickCount = 0;
                    interstitialAd.show();
                }
            }
        }
    }

    private void timer() {
        // a timer is scheduled which checks the network after every 2 seconds
        Timer timer = new Timer();
        timer.schedule(new NetworkUtils.CheckConnection(getContext()), 0, 2000);
    }

    private void check_net() {
        // if the network is available
        if(NetworkUtils.isNetworkAvailable(Objects.requireNonNull(getActivity())))
        {
            // make the ad visible
            adContainer.setVisibility(View.VISIBLE);
        }
        else {
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // rootView is the view onCreateView returned, the same one passed in as view.
        listView = rootView.findViewById(R.id.lvExp);

        // The adapter now gets the lists that populateLists filled during onCreateView.
        adapter = new EXPlistadapter(Objects.requireNonNull(getActivity()), groupTitles, childItems);
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);

        listView.setGroupIndicator(null);

        listView.setOnGroupExpandListener(new TutorialGroupExpandListener(this));
        listView.setOnGroupCollapseListener(new TutorialGroupCollapseListener(this));

        listView.setOnChildClickListener(new TutorialChildClickListener(this));

        // Replaces the fields with new lists of the same content; the adapter keeps the earlier
        // ones while the click listener reads the fields, and both hold the same titles in the
        // same order.
        populateLists();

        // Create a banner ad
        bannerAd = new com.facebook.ads.AdView(getActivity(), getResources().
                getString(R.string.banner_fb), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

    }

    /**
     * Builds eleven chapter titles and, per chapter, its topic titles in fresh collections, with
     * topic counts 6, 4, 8, 7, 4, 6, 8, 7, 7, 7 and 4.
     */
    private void populateLists() {

        groupTitles = new ArrayList<>();
        childItems = new HashMap();
        List<String> f1 = new ArrayList<>();
        List<String> f2 = new ArrayList<>();
        List<String> f3 = new ArrayList<>();
        List<String> f4 = new ArrayList<>();
        List<String> f5 = new ArrayList<>();
        List<String> f6 = new ArrayList<>();
        List<String> f7 = new ArrayList<>();
        List<String> f8 = new ArrayList<>();
        List<String> f9 = new ArrayList<>();
        List<String> f10 = new ArrayList<>();
        List<String> f11 = new ArrayList<>();


        String group1 = "1. Introduction to C++";
        String group2 = "2. IOStream";
        String group3 = "3. Data types & Operators";
        String group4 = "4. Conditionals & Loops";
        String group5 = "5. Arrays & Types";
        String group6 = "6. Strings & more";
        String group7 = "7  Pointers & Structure";
        String group8 = "8. Functions";
        String group9 = "9. OOP'S Concepts";
        String group10 = "10. More on OOp'S";
        String group11 = "11. Exception & File Handling";

        groupTitles.add(group1);
        groupTitles.add(group2);
        groupTitles.add(group3);
        groupTitles.add(group4);
        groupTitles.add(group5);
        groupTitles.add(group6);
        groupTitles.add(group7);
        groupTitles.add(group8);
        groupTitles.add(group9);
        groupTitles.add(group10);
        groupTitles.add(group11);

        f1.add("1.1 Intro to C++");
        f1.add("1.2 C++  features");
        f1.add("1.3  C vs  C++");
        f1.add("1.4 Advantages vs Disadvantages");
        f1.add("1.5 First Program");
        f1.add("1.6  Preprocessor");

        f2.add("2.1 cout");
        f2.add("2.2 cin");
        f2.add("2.3 cerr");
        f2.add("2.4 clog");

        f3.add("3.1 keywords");
        f3.add("3.2 Variables");
        f3.add("3.3 Variable scope");
        f3.add("3.4 Constants or Literals");
        f3.add("3.5 Variable Storage Classes");
        f3.add("3.6 Operators");
        f3.add("3.7  operator precedence");
        f3.add("3.8 Increment & decrement Operator");

        f4.add("4.1 conditional statements");
        f4.add("4.2 logical statements");
        f4.add("4.3 switch statement");
        f4.add("4.4 for loop");
        f4.add("4.5 while loop");
        f4.add("4.6 do while loop");
        f4.add("4.7 Break and Continue");

        f5.add("5.1 Arrays Basic");
        f5.add("5.2 Types of Arrays");
        f5.add("5.3 Array Concepts");
        f5.add("5.4 Summing Array Elements");

        f6.add("6.1 Strings Basics");
        f6.add("6.2 String Function");
        f6.add("6.3 String Class");
        f6.add("6.4 Enumration");
        f6.add("6.5 Typedef");
        f6.add("6.6 Reference");

        f7.add("7.1  Pointer");
        f7.add("7.2 NULL Pointer");
        f7.add("7.3 Pointer Arithmetic");
        f7.add("7.4 function returning pointer");
        f7.add("7.5 Passing Pointers to Functions");
        f7.add("7.6 Pointer to pointer");
        f7.add("7.7 Pointers vs Arrays");
        f7.add("7.8  Structure");

        f8.add("8.1 Function Basics");
        f8.add("8.2 Function Declaration");
        f8.add("8.3 Function argument & Call");
        f8.add("8.4 Types of Function Call");
        f8.add("8.5 Recursion");
        f8.add("8.6 Inline function");
        f8.add("8.7 Abstract data Type (ADT)");

        f9.add("9.1 Classes Basics");
        f9.add("9.2 Constructor & Destructor");
        f9.add("9.3 Function overloading");
        f9.add("9.4  Inheritance");
        f9.add("9.5 Polymorphism");
        f9.add("9.6 Abstraction");
        f9.add("9.7  Encapsulation");

        f10.add("10.1 Operator Overloading");
        f10.add("10.2 Friend Function");
        f10.add("10.3 Virtual function");
        f10.add("10.4  Dynamic Memory");
        f10.add("10.5 Templates");
        f10.add("10.6 Stack");
        f10.add("10.7 Queue");

        f11.add("11.1 Exception handling");
        f11.add("11.2 User define Exception");
        f11.add("11.3 File Intro");
        f11.add("11.4 File operations");

        // Each key is taken from groupTitles by index, so chapter i in groupTitles maps to topic
        // list f(i+1), matching the group positions the list reports.
        childItems.put(groupTitles.get(0), f1);
        childItems.put(groupTitles.get(1), f2);
        childItems.put(groupTitles.get(2), f3);
        childItems.put(groupTitles.get(3), f4);
        childItems.put(groupTitles.get(4), f5);
        childItems.put(groupTitles.get(5), f6);
        childItems.put(groupTitles.get(6), f7);
        childItems.put(groupTitles.get(7), f8);
        childItems.put(groupTitles.get(8), f9);
        childItems.put(groupTitles.get(9), f10);
        childItems.put(groupTitles.get(10), f11);
    }

    /**
     * Receives expand events from the tutorial list; the body is empty, so expanding has no effect
     * beyond the list's own behaviour.
     */
    class TutorialGroupExpandListener implements ExpandableListView.OnGroupExpandListener {

        final Tutorial_list tutorialList;

        TutorialGroupExpandListener(Tutorial_list tutorialList) {
            this.tutorialList = tutorialList;
        }

        @Override
        public void onGroupExpand(int groupPosition) {
        }
    }

    class TutorialGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

        final Tutorial_list tutorialList;

        TutorialGroupCollapseListener(Tutorial_list tutorialList) {
            this.tutorialList = tutorialList;
        }

        @Override
        public void onGroupCollapse(int groupPosition) {
        }


    }

    class TutorialChildClickListener implements ExpandableListView.OnChildClickListener {

        /**
         * The title of the topic tapped most recently; it stays set after the call returns.
         */
        String selectedItem;
        final Tutorial_list tutorialList;


        TutorialChildClickListener(Tutorial_list tutorialList) {
            this.tutorialList = tutorialList;
        }

        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                    int childPosition, long id) {

            // Example: groupPosition 1, childPosition 2 gives the title "2. IOStream", its topic
            // list, and then "2.3 cerr".
            selectedItem = (String) ((List) tutorialList.childItems.get(tutorialList.groupTitles.get(groupPosition))).get(childPosition);

            // get the intent to load note in the tutorial page
            try {
                Intent intent = new Intent(tutorialList.getContext(), Tutorial.class);
                // The Tutorial activity receives the tapped topic's title under the "note" key.
                intent.putExtra("note", selectedItem);
                tutorialList.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }

            // Returning false reports the click as not handled, so the list's default child click
            // handling can still run.
            return false;
        }

    }

}
