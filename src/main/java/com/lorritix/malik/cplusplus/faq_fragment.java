package com.lorritix.malik.cplusplus;

import android.annotation.SuppressLint;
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

/**
 * FAQ screen. Each line of questions.html is one group, and the matching line of answers.html is
 * its only child.
 */
public class faq_fragment extends Fragment {

    ExpandableListView listView;
    List questions;
    HashMap answers;
    EXPlistadapter adapter;
    View rootView;
    Timer timer;
    /**
     * Static and shared by every instance. It counts group expansions toward showing the
     * interstitial.
     */
    static int expandCount;

    static InterstitialAd interstitialAd;

    @SuppressLint("StaticFieldLeak")
    static LinearLayout adContainer;
    static com.facebook.ads.AdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Receive a view
        rootView = inflater.inflate(R.layout.fragment_faq_fragment, container, false);

        // Identify the list
        listView = rootView.findViewById(R.id.expListView);

        // Create an adapter
        adapter = new EXPlistadapter(Objects.requireNonNull(getActivity()), questions, answers);

        // set the adapter
        listView.setAdapter(adapter);

        listView.setGroupIndicator(null);

        listView.setOnGroupExpandListener(new groupexpand(this));
        listView.setOnGroupCollapseListener(new group_collaspe(this));

        listView.setOnChildClickListener(new chiild_click_lis(this));

        // Create an Interstitial Ad
        interstitialAd = new InterstitialAd(getActivity(), getResources().getString(R.string.inter_fb));

        // load an interstitial ad
        interstitialAd.loadAd();

        // load questions from .html files
        try {
            // Replaces questions and answers with new objects. The adapter above keeps the earlier
            // references.
            qna();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Create a banner ad
        bannerAd = new com.facebook.ads.AdView(getActivity(), getResources().
                getString(R.string.banner_fb), com.facebook.ads.AdSize.BANNER_HEIGHT_50);


        // find the banner ad container
        adContainer = rootView.findViewById(R.id.somee);

        // add banner ad to ad container to make it visible on the screen
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        // go to timer
        timer();

        // Must come after adContainer is assigned, since it sets that container's visibility.
        check_net();

        // check the network
        if(NetworkUtils.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
            // if the lists have been expanded 6 or 7 times
            if(expandCount == 6 || expandCount == 7) {
                if (!interstitialAd.isAdLoaded()) {          // and if the ad is not loaded
                    interstitialAd.loadAd();             // load an interstitial ad
                }
            }
        }
        return rootView;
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

    private void timer() {
        // a timer is scheduled which checks the network after every 2 seconds, in place of one
        // that an earlier call started
        if (timer != null)
            timer.cancel();
        timer = new Timer();
        timer.schedule(new NetworkUtils.CheckConnection(getContext()), 0, 2000);
    }

    /**
     * Stops this view's network checks and lets go of its ad container and banner.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        timer.cancel();
        adContainer = null;
        bannerAd = null;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listView = rootView.findViewById(R.id.expListView);

        // qna has run in onCreateView by now, so this adapter receives the loaded questions and
        // answers.
        adapter = new EXPlistadapter(Objects.requireNonNull(getActivity()), questions, answers);
        listView.setAdapter(adapter);

        listView.setGroupIndicator(null);

        listView.setOnGroupExpandListener(new groupexpand(this));
        listView.setOnGroupCollapseListener(new group_collaspe(this));

        listView.setOnChildClickListener(new chiild_click_lis(this));

        // Create a banner ad
        bannerAd = new com.facebook.ads.AdView(getActivity(), getResources().
                getString(R.string.banner_fb), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        // go to the timer
        timer();

        check_net();

        // load questions and answers from the html files
        try {
            // Loads the lists again into new objects. The adapter just set keeps the ones it was
            // given.
            qna();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the interstitial only when expandCount is exactly 6 and an ad is loaded. Any count of
     * 7 or more wraps to 0 first.
     */
    public static void showInterstitialOnSixthExpand() {

        // if the expand count has reached 7
        if(expandCount >= 7)
            expandCount = 0;                          // reset it


        // if the ad is not loaded
        if(!interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();              // load interstitial ad
        }

        // if the ad is loaded, and expand count is 6
        if(expandCount == 6 && interstitialAd.isAdLoaded()) {
            // Resetting the Tutorial and Programss counters too means one shown ad satisfies all
            // three.
            expandCount = 0;                          // reset it to 0
            Programss.clickCount = 0;
            Programss.openCount = 0;
            Tutorial.openCount = 0;
            Tutorial.clickCount = 0;
            interstitialAd.show();                    // show the interstitial ad
        }
    }

    /**
     * answers.html must hold at least as many lines as questions.html, in the same order. Line x
     * answers question x.
     */
    private void qna() throws IOException {

        BufferedReader b = null;                                // create a buffer reader
        int i = 0;                                              // set an int to 0, i.e. used as row number

        questions = new ArrayList<String>();
        answers = new HashMap();


        try {
            b = new BufferedReader(new InputStreamReader
                    (Objects.requireNonNull(getActivity()).getAssets().open("faq/questions.html")));
            try {
                // Question lines are shown as plain text. Answer lines are parsed as HTML in
                // getChildView.
                String questionText = b.readLine();             // read the first line, if it is not null,
                while (questionText != null) {
                    try {
                        questions.add(questionText);            // add that line to the question list
                        questionText = b.readLine();            // read the next row, if not null then add it to the question list
                        // i ends as the number of question lines, which bounds how many answers
                        // are read.
                        i++;                                    // increment the row number
                    } catch (IOException e) {
                        // a failed read is retried
                    }
                }
                b.close();
            } catch (IOException e) {
                e.printStackTrace();
                new BufferedReader(new InputStreamReader
                        (Objects.requireNonNull(getActivity()).getAssets().open("faq/answers.html")));
                // With i at 0, the loop below pairs no answers.
                i = 0;
            }
        } catch (IOException e) {
            b = null;
            e.printStackTrace();
            new BufferedReader(new InputStreamReader
                    (Objects.requireNonNull(getActivity()).getAssets().open("faq/answers.html")));
            i = 0;
        }


        try {
            b = new BufferedReader(new InputStreamReader
                    (Objects.requireNonNull(getActivity()).getAssets().open("faq/answers.html")));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // For example, 20 question lines read 20 answer lines here.
        for (int x = 0; x < i; x++) {

            String answerText = b.readLine();
            List answerList = new ArrayList();
            answerList.add(answerText);
            // The key is the question text, so two identical question lines would share one entry,
            // and the later answer would win.
            answers.put(questions.get(x), answerList);
        }
        if (b != null)
            b.close();
    }

}
