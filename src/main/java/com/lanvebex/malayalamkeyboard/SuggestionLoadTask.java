package com.lanvebex.malayalamkeyboard;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Looks up suggestions for currentWord in the background, then rebuilds the suggestion view's
 * adapter on the UI thread.
 */
class SuggestionLoadTask extends AsyncTask<Void, Void, Void> {
	final MalayalamKeypad activity;

    SuggestionLoadTask(MalayalamKeypad activity) {
        this.activity = activity;
    }

    protected Void loadSuggestions(Void... unused) {
        try {
            // An empty typed word skips the lookup. Any exception leaves the previous suggestions
            // unchanged.
            if (!activity.currentWord.equals("")) {

                activity.suggestions = KeyboardSettings.findSuggestions(activity.currentWord);

            }
        } catch (Exception e) {
        }
        return null;
    }

    protected void showSuggestions(Void unused) {
        try {
            if (!activity.currentWord.equals("")) {
                if (activity.suggestions.size() >= 1) {
                    // Remove duplicates, then sort by length
                    Set<String> consider = new HashSet();
                    consider.addAll(activity.suggestions);
                    activity.suggestions.clear();
                    activity.suggestions.addAll(consider);
                    // Copying through the HashSet loses the list order, so the sort has to come
                    // after the copy.
                    Collections.sort(activity.suggestions, new SuggestionLengthComparator(activity));
                    activity.suggestionView.setAdapter(KeyboardSettings.createSuggestionAdapter(activity.getApplicationContext(), activity.suggestions, activity.suggestionStyle, activity.suggestionView.getWidth()));
                } else if (activity.suggestions.size() <= 0) {
                    // With no matches, the list shows the typed word itself and a "Touch to add"
                    // entry.
                    activity.suggestions = null;
                    activity.suggestions = new ArrayList<String>();
                    activity.suggestions.add(activity.currentWord);
                    activity.suggestions.add("Touch to add");
                    activity.suggestionView.setAdapter(KeyboardSettings.createSuggestionAdapter(activity.getApplicationContext(), activity.suggestions, activity.suggestionStyle, activity.suggestionView.getWidth()));
                }

            } else {
                // An empty typed word leaves the view with a single blank entry.
                ArrayList<String> emptyList = new ArrayList<String>();
                emptyList.add("");
                activity.suggestionView.setAdapter(KeyboardSettings.createSuggestionAdapter(activity.getApplicationContext(), emptyList, activity.suggestionStyle, activity.suggestionView.getWidth()));
            }
        } catch (Exception e) {
            // Any exception while building the adapter hides the suggestion layout and shows the
            // fallback layout.
            activity.suggestionLayout.setVisibility(View.GONE);
            activity.toolbarLayout.setVisibility(View.VISIBLE);
        }
        super.onPostExecute(unused);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadSuggestions(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showSuggestions(result);
    }

    @Override
    protected void onPreExecute() {
        try {
            // Blanks the suggestions while the lookup runs. A failure here is ignored.
            ArrayList<String> emptyList = new ArrayList<String>();
            emptyList.add("");
            activity.suggestionView.setAdapter(KeyboardSettings.createSuggestionAdapter(activity.getApplicationContext(), emptyList, activity.suggestionStyle, activity.suggestionView.getWidth()));
        } catch (Exception e) {
        }
        super.onPreExecute();
    }
}
