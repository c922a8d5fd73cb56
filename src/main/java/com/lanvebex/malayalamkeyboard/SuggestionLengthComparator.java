/*
 * Orders suggestion strings shortest first, breaking ties with String.compareTo;
 * SuggestionLoadTask uses it to sort the keypad's suggestions.
 */
package com.lanvebex.malayalamkeyboard;

import java.util.Comparator;

public class SuggestionLengthComparator implements Comparator {

    final MalayalamKeypad keypad;

    public SuggestionLengthComparator(
			MalayalamKeypad keypad) {
    	this.keypad=keypad;
		
	}

	// Shorter strings first, equal lengths in natural order
	public int compareByLength(String s1, String s2) {

        int l1 = s1.length();
        int l2 = s2.length();
        if (l1 > l2) {
            return 1;
        } else if (l1 < l2) {
            return -1;
        }
        // For equal lengths, natural order decides: "abc" and "abd" both have 3 characters, so
        // compareTo puts "abc" first.
        return s1.compareTo(s2);
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        // Both arguments are cast, so the list being sorted must hold only Strings.
        return compareByLength((String) obj1, (String) obj2);
    }
}
