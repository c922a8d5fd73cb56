/*
 * Shows the privacy policy page in a WebView, with a back button and a WebView client built from
 * this activity. When the connectivity check passes, a progress dialog is opened and the policy
 * URL from resources is loaded. Otherwise a toast is shown and the WebView stays empty.
 */
package com.lanvebex.malayalamkeyboard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Toast;

/**
 * Privacy policy page. It is loaded only when NetworkChecker finds a connection.
 */
public class AnimalPrivacyPolicyActivity extends Activity {
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy_policy);
		ImageButton backButton = (ImageButton) findViewById(R.id.BackButton);
		backButton.setOnClickListener(new PrivacyBackClickListener(this));
		WebView webView = (WebView) findViewById(R.id.webView);
		webView.setWebViewClient(new PrivacyPolicyWebViewClient(this, this));
		if (NetworkChecker.getInstance(this).checkConnectivity(this)) {
			// PrivacyPolicyWebViewClient dismisses it when the page has loaded.
			progressDialog = ProgressDialog.show(this, null, "Loading...");
			webView.loadUrl(getString(R.string.privacy_url));
		} else {
			Toast.makeText(this, "No internet connection", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy() {
		// The dialog exists only if a load began, and dismissing it here stops it from outliving
		// the activity's window.
		if (progressDialog != null)
			progressDialog.dismiss();
		super.onDestroy();
	}
}
