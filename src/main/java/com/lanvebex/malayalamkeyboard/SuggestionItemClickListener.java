/*
 * Handles taps on the suggestion list while a word is being typed. A tap either saves the current
 * word, lowercased, into the shared KeyboardSettings.words list, or replaces the typed word in the
 * editor with the tapped suggestion. Both paths clear the current word, then hide and empty the
 * suggestion strip and show the toolbar again. Any exception, such as one from a missing input
 * connection, is swallowed, so the tap simply stops there.
 */
package com.lanvebex.malayalamkeyboard;

import android.view.View;
import android.view.inputmethod.ExtractedTextRequest;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import java.util.ArrayList;

class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    SuggestionItemClickListener(MalayalamKeypad keypad) {
        this.keypad = keypad;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        try {
            String item = (String)parent.getItemAtPosition(position);
            // With no word in progress the tap is ignored, and the strip stays as it is.
            if(!this.keypad.currentWord.equals("")) {
                if(item.equals("Touch to add")) {
                    // The contains check keeps the list free of duplicates; both sides are
                    // lowercased, so "Word" and "word" count as one entry.
                    if(!KeyboardSettings.words.contains(this.keypad.currentWord.toLowerCase())) {
                        KeyboardSettings.words.add(this.keypad.currentWord.toLowerCase());
                    }

                    Toast.makeText(this.keypad.getApplicationContext(), "Word Added Successfully", Toast.LENGTH_LONG).show();
                    this.keypad.currentWord = "";
                    MalayalamKeypad.setCurrentWord(this.keypad, this.keypad.currentWord);
                } else if(this.keypad.suggestions.contains("Touch to add")) {
                    if(!KeyboardSettings.words.contains(this.keypad.currentWord.toLowerCase())) {
                        KeyboardSettings.words.add(this.keypad.currentWord.toLowerCase());
                    }

                    Toast.makeText(this.keypad.getApplicationContext(), "Word Added Successfully", Toast.LENGTH_LONG).show();
                    this.keypad.currentWord = "";
                    MalayalamKeypad.setCurrentWord(this.keypad, this.keypad.currentWord);
                } else {
                    // Replace the word being typed with the chosen suggestion
                    CharSequence text = this.keypad.getCurrentInputConnection().getExtractedText(new ExtractedTextRequest(), 0).text;
                    // All the text before the cursor is read; the 999999 limit takes all of it.
                    CharSequence textBeforeCursor = this.keypad.getCurrentInputConnection().getTextBeforeCursor(999999, 0);

                    String beforeCursor = textBeforeCursor.toString();
                    // Offset where the typed word begins; for example, 9 characters before the
                    // cursor and a 3-letter word give 6.
                    int wordStart = beforeCursor.length() - this.keypad.currentWord.length();
                    // This deletes as many characters before the cursor as the whole extracted
                    // text holds. With the cursor at the end it clears the field, and the commit
                    // below writes it back with the suggestion.
                    this.keypad.getCurrentInputConnection().deleteSurroundingText(text.toString().length(), 0);
                    // The text is kept up to the start of the typed word and the suggestion
                    // appended. For example, "hello wor" with "world" gives "hello world", and
                    // "hi\nwor" gives "hi\nworld".
                    if(wordStart > 0) {
                        item = beforeCursor.substring(0, wordStart) + item;
                    }

                    // A cursor position of 1 places the cursor just after the committed text.
                    this.keypad.getCurrentInputConnection().commitText(item, 1);
                    this.keypad.currentWord = "";
                    MalayalamKeypad.setCurrentWord(this.keypad, this.keypad.currentWord);
                }

                // The suggestion strip and the toolbar swap places, so the toolbar is visible
                // again after the tap.
                this.keypad.suggestionLayout.setVisibility(View.GONE);
                this.keypad.suggestions = null;
                // A new empty list goes into a fresh adapter, so the strip holds no stale entries
                // when it is next shown.
                this.keypad.suggestions = new ArrayList();
                ArrayAdapter adapter = new ArrayAdapter(this.keypad.getApplicationContext(), R.layout.hint_item, this.keypad.suggestions);
                this.keypad.suggestionView.setAdapter(adapter);
                this.keypad.toolbarLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }

    }

    final MalayalamKeypad keypad;
}
