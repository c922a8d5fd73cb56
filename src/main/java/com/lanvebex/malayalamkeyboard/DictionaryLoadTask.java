/*
 * Loads the dictionary off the UI thread through the activity's loadDictionary, then on the UI
 * thread sets KeyboardSettings.dictionaryLoaded and removes repeated entries from the shared
 * KeyboardSettings.words list. The AsyncTask callbacks only forward: doInBackground runs
 * loadInBackground and onPostExecute runs onLoadFinished.
 */
package com.lanvebex.malayalamkeyboard;

import android.os.AsyncTask;

import java.util.HashSet;
import java.util.Set;

class DictionaryLoadTask extends AsyncTask<String, String, String> {
	final MalayalamStartingActivity activity;
	private String status = "load";

	DictionaryLoadTask(MalayalamStartingActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
	}

	protected String loadInBackground(String... args) {
		activity.loadDictionary();
		return status;
	}

	protected void updateProgress(String... progress) {
	}

	protected void onLoadFinished(String result) {

		KeyboardSettings.dictionaryLoaded=true;
		// Remove duplicate words
		Set<String> consider = new HashSet();
		// Passing the words through a HashSet drops repeats, but the list's original order is not
		// kept.
		consider.addAll(KeyboardSettings.words);
		KeyboardSettings.words.clear();
		KeyboardSettings.words.addAll(consider);
	}

	@Override
	protected String doInBackground(String... params) {
		return loadInBackground(params);
	}

	@Override
	protected void onPostExecute(String result) {
		onLoadFinished(result);
	}

	@Override
	protected void onProgressUpdate(String... progress) {
		updateProgress(progress);
	}
}
