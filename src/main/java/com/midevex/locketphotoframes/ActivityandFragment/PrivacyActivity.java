/*
 * Shows the privacy page in a WebView under a toolbar with a white title and an up button that
 * CloseClickListener handles. The page loads only if a connection existed when the activity was
 * created. In that case JavaScript is enabled and PrivacyWebViewClient is installed before the
 * load. Otherwise a long toast asks the user to check the connection and the WebView stays empty.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.midevex.locketphotoframes.R;
import com.midevex.locketphotoframes.classes.ConnectionDetector;

public class PrivacyActivity extends AppCompatActivity {

	WebView webView;
	Toolbar toolbar;

	ConnectionDetector connectionDetector;

	boolean hasInternet;

	@Override
	public void onBackPressed () {

		super.onBackPressed();
		if(webView.canGoBack ()) webView.goBack ();
		this.finish();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy);

		connectionDetector = new ConnectionDetector(this);
		// Checked once, so a connection that appears later does not load the page without
		// recreating the activity.
		hasInternet = connectionDetector.isConnectingToInternet();
		toolbar = (Toolbar) findViewById(R.id.toolbar_web);
		setSupportActionBar(toolbar);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setTitle("Privacy");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setTitleTextColor(Color.WHITE);
		// The overflow icon is tinted white with MULTIPLY so it matches the white title against
		// the toolbar.
		toolbar.getOverflowIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
		toolbar.setNavigationOnClickListener(new CloseClickListener(this));
		webView = (WebView) findViewById(R.id.webvw_show);
		webView.setHorizontalScrollBarEnabled(false);

		if (hasInternet) {

			// The client and JavaScript setting are applied before loadUrl so they already govern
			// the first page.
			webView.setWebViewClient(new PrivacyWebViewClient(this));
			webView.getSettings().setJavaScriptEnabled(true);
			webView.loadUrl("https://vendor.example/appprivacy.html");

		} else {

			Toast.makeText(getApplicationContext(), "Please check your Internet Connection", Toast.LENGTH_LONG)
			.show();
		}

		// The touch listener is cleared, but long clicks still go to ConsumeLongClickListener.
		// With long clicking and haptics also turned off, holding on the page has no effect of its
		// own.
		webView.setOnTouchListener (null);
		webView.setOnLongClickListener(new ConsumeLongClickListener(this));
		webView.setLongClickable(false);
		webView.setHapticFeedbackEnabled (false);
	}


}
