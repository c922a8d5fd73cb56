/*
 * Rebuilds the shared KeyboardSettings.words list in three steps. First, onPreExecute swaps in a
 * new empty list on the UI thread. Next, doInBackground adds words from an asset file off the UI
 * thread, and for a nonzero mode it adds contact and user-dictionary words before them. Last,
 * onPostExecute marks the dictionary loaded and removes the duplicates. Every failure is
 * swallowed, so a run that fails still ends with the loaded flag set.
 */
package com.lanvebex.malayalamkeyboard;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.provider.UserDictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class LanguageDictionaryLoadTask extends AsyncTask<String, String, String> {
	private String result = "load";
	Context context;

	int mode = 0;

	public LanguageDictionaryLoadTask(Context context, int mode) {
		this.context = context;
		this.mode = mode;

	}

	/**
	 * Performs the work of the worker thread with the parameters given to
	 * AsyncTask.execute()
	 */
	protected String loadDictionaries(String... sq) {

		try {
			String dic_name = "gujaratidictionary.txt";
			// Any nonzero mode reads the English asset and first adds words from the device; mode
			// 0 reads only the asset file.
			if (mode != 0) {
				dic_name = "englishdictionary.txt";
				collectUserWords();

			}
			readAssetDictionary(dic_name);

		} catch (Exception e) {

		}

		// result is only set where it is declared, so every run returns "load", and
		// deduplicateWords ignores it.
		return result;

	}

	public void collectUserWords() {
		try {
			Cursor cursor = context.getContentResolver().query(
					ContactsContract.Contacts.CONTENT_URI, null, null, null,
					null);

			// A null cursor or any other exception ends this pass in the catch, and the
			// user-dictionary pass below still runs.
			if (cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					String contactName = cursor
							.getString(cursor
									.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
					// Names are split on single spaces, so "ab cd" adds "ab" and "cd", while "ab
					// cd" with two spaces also adds an empty string.
					if (contactName.contains(" ")) {
						String[] temp = contactName.split(" ");
						for (int n = 0; n < temp.length; n++) {
							if (!KeyboardSettings.words
									.contains(temp[n]))
								KeyboardSettings.words
										.add(temp[n]);
						}

					} else {
						if (!KeyboardSettings.words
								.contains(contactName))
							KeyboardSettings.words
									.add(contactName);
					}

				}
			}
			cursor.close();
		} catch (Exception e) {
		}

		try {

			Uri dictionaryWordUri = UserDictionary.Words.CONTENT_URI;
			Cursor cursor = context.getContentResolver().query(
					dictionaryWordUri, null, null, null, null);
			while (cursor.moveToNext()) {
				String word = cursor.getString(cursor
						.getColumnIndex(UserDictionary.Words.WORD));
				if (word.contains(" ")) {
					String[] temp = word.split(" ");
					for (int n = 0; n < temp.length; n++) {
						if (!KeyboardSettings.words
								.contains(temp[n]))
							KeyboardSettings.words
									.add(temp[n]);
					}

				} else {
					if (!KeyboardSettings.words.contains(word))
						KeyboardSettings.words.add(word);
				}

			}
			cursor.close();

		} catch (Exception e) {
		}
	}

	/**
	 * The flag is set before the list is rebuilt, and the rebuilt list follows HashSet order: [a,
	 * b, a] becomes two entries in no fixed order.
	 */
	protected void deduplicateWords(String result) {

		try {

			KeyboardSettings.dictionaryLoaded = true;
			Set<String> uniqueWords = new HashSet<String>();
			uniqueWords.addAll(KeyboardSettings.words);

			KeyboardSettings.words.clear();
			KeyboardSettings.words.addAll(uniqueWords);

		} catch (Exception e) {

		}
	}

	public void readAssetDictionary(String dic_name) {

		try {

			InputStream tis = context.getAssets().open(dic_name);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					tis));
			String line = null;

			// Every line is added as it is, empty lines included, decoded with the platform's
			// default charset; duplicates are left for onPostExecute.
			while ((line = reader.readLine()) != null) {

				KeyboardSettings.words.add(line);

			}

			reader.close();
		} catch (IOException ioe) {

		}

	}

	protected void onProgress(String... progress) {

	}

	@Override
	protected String doInBackground(String... params) {

		return loadDictionaries(params);

	}

	/**
	 * The system calls this to perform work in the UI thread and delivers the
	 * result from doInBackground()
	 */
	@Override
	protected void onPostExecute(String result) {
		deduplicateWords(result);

	}

	@Override
	protected void onPreExecute() {
		// The old list is emptied and a new one is assigned, so the background additions go only
		// into the fresh list.
		KeyboardSettings.words.clear();
		KeyboardSettings.words=null;
		KeyboardSettings.words = new ArrayList<String>();

	}

	@Override
	protected void onProgressUpdate(String... values) {
		onProgress(values);
	}

}
