/*
 * Runs a suggestion lookup for the keypad's current word. onPreExecute blanks the suggestion view
 * with a single empty entry, doInBackground stores the result of KeyboardSettings.findSuggestions
 * in keypad.suggestions, and onPostExecute removes repeats, sorts and displays it. currentWord is
 * read again on the UI thread instead of being passed along with the lookup, and exceptions are
 * swallowed at every step.
 */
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
	final MalayalamKeypad keypad;

    SuggestionLoadTask(MalayalamKeypad keypad) {
        this.keypad = keypad;
    }

    protected Void loadSuggestions(Void... unused) {
        try {
            // An empty word skips the lookup and leaves keypad.suggestions as it was;
            // showSuggestions then does not use that list.
            if (!keypad.currentWord.equals("")) {

                keypad.suggestions = KeyboardSettings.findSuggestions(keypad.currentWord);

            }
        } catch (Exception e) {
        }
        return null;
    }

    protected void showSuggestions(Void unused) {
        try {
            if (!keypad.currentWord.equals("")) {
                // For example, a lookup returning ["abc", "ab", "ab"] is shown as ["ab", "abc"]:
                // the set drops the repeat and SuggestionLengthComparator puts the shorter word
                // first.
                if (keypad.suggestions.size() >= 1) {
                    // Remove duplicates, then sort by length
                    Set<String> consider = new HashSet();
                    consider.addAll(keypad.suggestions);
                    keypad.suggestions.clear();
                    keypad.suggestions.addAll(consider);
                    Collections.sort(keypad.suggestions, new SuggestionLengthComparator(keypad));
                    keypad.suggestionView.setAdapter(KeyboardSettings.createSuggestionAdapter(keypad.getApplicationContext(), keypad.suggestions, keypad.suggestionStyle, keypad.suggestionView.getWidth()));
                } else if (keypad.suggestions.size() <= 0) {
                    // With no matches, the list is replaced so that the strip shows the typed word
                    // followed by a "Touch to add" entry.
                    keypad.suggestions = null;
                    keypad.suggestions = new ArrayList<String>();
                    keypad.suggestions.add(keypad.currentWord);
                    keypad.suggestions.add("Touch to add");
                    keypad.suggestionView.setAdapter(KeyboardSettings.createSuggestionAdapter(keypad.getApplicationContext(), keypad.suggestions, keypad.suggestionStyle, keypad.suggestionView.getWidth()));
                }

            } else {
                // With no current word, the view gets a one-item list holding an empty string, the
                // same blank state onPreExecute sets.
                ArrayList<String> emptyList = new ArrayList<String>();
                emptyList.add("");
                keypad.suggestionView.setAdapter(KeyboardSettings.createSuggestionAdapter(keypad.getApplicationContext(), emptyList, keypad.suggestionStyle, keypad.suggestionView.getWidth()));
            }
        } catch (Exception e) {
            // Any exception while building the adapter hides the suggestion layout and shows the
            // toolbar.
            keypad.suggestionLayout.setVisibility(View.GONE);
            keypad.toolbarLayout.setVisibility(View.VISIBLE);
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
            ArrayList<String> emptyList = new ArrayList<String>();
            emptyList.add("");
            keypad.suggestionView.setAdapter(KeyboardSettings.createSuggestionAdapter(keypad.getApplicationContext(), emptyList, keypad.suggestionStyle, keypad.suggestionView.getWidth()));
        } catch (Exception e) {
        }
        super.onPreExecute();
    }
}
