/*
 * Keeps link navigation inside the privacy page's WebView and shows a "Loading..." progress dialog
 * while pages load. The dialog is created on the first resource load and cleared when the page
 * finishes, so the next navigation gets a new one.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.app.ProgressDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PrivacyWebViewClient extends WebViewClient {

    final PrivacyActivity activity;

    PrivacyWebViewClient(PrivacyActivity activity) {
        this.activity = activity;
    }

    ProgressDialog progressDialog;

    public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
        // Returning true after loading the URL in this WebView keeps the link from being handed to
        // another app.
        webview.loadUrl(url);
        return true;
    }

    public final void onLoadResource(WebView webview, String s) {
        // onLoadResource fires for each resource; the null check limits this to one dialog until
        // the page finishes.
        if (progressDialog == null) {
            try {
                progressDialog = new ProgressDialog(activity);
            } catch (Exception exception) {
                exception.printStackTrace();
                progressDialog = new ProgressDialog(activity);
            }
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        }
    }

    public final void onPageFinished(WebView webview, String s) {
        try {
            if (progressDialog != null) {
                progressDialog.cancel();
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
