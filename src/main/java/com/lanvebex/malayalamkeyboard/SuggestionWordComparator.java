package com.lanvebex.malayalamkeyboard;

import java.util.Comparator;

/**
 * Orders suggestion words alphabetically, ignoring case. compare casts both arguments to String
 * and passes them to compareWords, so elements that are not Strings throw ClassCastException.
 */
class SuggestionWordComparator implements Comparator {
    SuggestionWordComparator(MalayalamKeypad keypad) {
        this.keypad = keypad;
    }

    public int compareWords(String first, String second) {
        return first.compareToIgnoreCase(second);
    }

    public int compare(Object first, Object second) {
        String firstWord = (String)first;
        String secondWord = (String)second;
        return this.compareWords(firstWord, secondWord);
    }

    final MalayalamKeypad keypad;
}
