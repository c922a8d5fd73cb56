/*
 * WebView client for the privacy-policy screen. It closes that activity's progress dialog when a
 * page finishes loading, and shows the text of any load error as a short toast on the given
 * activity.
 */
package com.lanvebex.malayalamkeyboard;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class PrivacyPolicyWebViewClient extends WebViewClient {
    PrivacyPolicyWebViewClient(AnimalPrivacyPolicyActivity policyActivity, Activity activity) {
        super();
        this.policyActivity = policyActivity;
        this.activity = activity;
    }

    public void onPageFinished(WebView view, String url) {
        // The dialog is dismissed on every finished page, including one that loaded after an
        // error.
        this.policyActivity.progressDialog.dismiss();
        super.onPageFinished(view, url);
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only the description is shown; the error code and failing URL go unused.
        Toast.makeText(this.activity, description, Toast.LENGTH_SHORT).show();
    }

    final AnimalPrivacyPolicyActivity policyActivity;
    private final Activity activity;
}
