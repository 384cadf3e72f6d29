/*
 * Runs the app's home screen: it can show a full-screen ad first, then builds the main layout with
 * a side drawer of app categories, a button that opens FrameActivity, runtime permission requests
 * and a banner ad. onCreate checks connectivity once. With a connection it loads an interstitial
 * and polls for it every half second behind a progress dialog, and initViews builds the layout
 * when the shown ad closes or when polling times out; without one the layout is built at once.
 * initViews also starts a background task that fills the two static app lists from two remote XML
 * feeds. On the first run on Android M and later, permission requests chain through
 * onRequestPermissionsResult by request code: phone state, then coarse location, then storage.
 */
package com.midevex.locketphotoframes;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.midevex.locketphotoframes.apps.AppCache;
import com.midevex.locketphotoframes.apps.AppItem;
import com.midevex.locketphotoframes.apps.AppRepository;
import com.midevex.locketphotoframes.apps.AppsXmlParserOne;
import com.midevex.locketphotoframes.apps.AppsXmlParserTwo;
import com.midevex.locketphotoframes.classes.ConnectionDetector;
import com.midevex.locketphotoframes.apps.DrawerItem;
import com.midevex.locketphotoframes.apps.DrawerItemAdapter;
import com.midevex.locketphotoframes.apps.MoreAppsActivity;
import com.flurry.android.FlurryAgent;
import com.smaato.soma.AdDimension;
import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.BannerView;
import com.smaato.soma.ReceivedBannerInterface;
import com.smaato.soma.interstitial.Interstitial;
import com.smaato.soma.interstitial.InterstitialAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Listens to both the banner and the interstitial. Among the ad callbacks, only onWillClose
 * changes state; the others just log.
 */
@SuppressLint("NewApi")
public class MainActivity extends AppCompatActivity implements AdListenerInterface, InterstitialAdListener {

	/**
	 * Filled from MoreAppsActivity's lists when AppLoadTask finishes. They are static and public,
	 * so they outlive any one instance of this activity.
	 */
	public static ArrayList<AppItem> firstAppList = new ArrayList<AppItem>();
	public static ArrayList<AppItem> secondAppList = new ArrayList<AppItem>();

	private ProgressDialog progressDialog;
	Toolbar toolbar;
	private DrawerLayout mDrawerLayout;
	private ActionBarDrawerToggle mDrawerToggle;
	ListView mDrawerList;
	SpannableStringBuilder SB;
	AlertDialog.Builder dialogBuilder;
	AlertDialog noInternetDialog;
	FloatingActionButton button;
	boolean firstRun;
	SharedPreferences prefs;
	AppRepository mRepository;
	ConnectionDetector connectionDetector;
	int screenWidth,screenHeight;
	Typeface typeface;
	Interstitial interstitial;
	/**
	 * Set once in onCreate. It decides whether the ad path runs, whether the feeds and banner
	 * load, and whether drawer clicks go anywhere.
	 */
	private Boolean hasInternet = false;
	Timer timer;
	/**
	 * Created with the activity on the main thread, so runnables posted from the timer thread run
	 * on the UI thread, where views and the dialog may be touched.
	 */
	final Handler handler = new Handler();
	TimerTask timerTask;
	/**
	 * Ticks since polling began. The timer task compares it with 14 and resets it after a timeout.
	 */
	int timerCount = 0;
	Animation animation;

	@Override
	public void setTitle(CharSequence title) {
		// The passed title is ignored; the action bar always shows the app_name string.
		getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
	}
	private void initViews(){
		// Runtime permissions exist only from M, so below that no request is made here.
		if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.M) {
			prefs = getSharedPreferences(
					"com.midevex.sharedpreferencevalues", MODE_PRIVATE);
			// The key reads false until the first call has stored true, so the branch below runs
			// only once for as long as the preferences are kept.
			firstRun = prefs.getBoolean("firstRun", false);
			if (!firstRun) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("firstRun", true);
				editor.commit();
				// The first run starts the chain with phone state under thirdState. Its result
				// handler asks for coarse location, and that handler then calls checkPermission
				// for storage.
				boolean hasPermission = (ContextCompat
						.checkSelfPermission(getApplicationContext(),
								Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);
				if (!hasPermission) {
					ActivityCompat.requestPermissions(MainActivity.this,
							new String[] { Manifest.permission.READ_PHONE_STATE },
							thirdState);
				}
			} else {
				// Later runs go straight to the storage check.
				checkPermission();
			}
		}

		// Without a connection, neither the app feeds nor the banner are requested, but the layout
		// below is still built.
		if(hasInternet) {
			new AppLoadTask().execute();
			setUpBannerAd();
		}
		button = (FloatingActionButton)findViewById(R.id.fab);

		RelativeLayout sideview=(RelativeLayout)findViewById(R.id.sideview);
		// The drawer panel is five eighths of the screen width: on a 1080 px wide screen, 540 +
		// 135 = 675 px.
		sideview.getLayoutParams().width=(screenWidth/2)+(screenWidth/8);

		RelativeLayout headerview=(RelativeLayout)findViewById(R.id.headerview);
		// The header height is a third of the screen width (360 px at 1080), and the circle is a
		// square a quarter of the width (270 px).
		headerview.getLayoutParams().height=screenWidth/3;

		ImageView circleView=(ImageView)findViewById(R.id.circleview);
		circleView.getLayoutParams().width=screenWidth/4;
		circleView.getLayoutParams().height=screenWidth/4;

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		// This typeface is kept in a field and reused by onCreateOptionsMenu for the menu titles.
		typeface = Typeface.createFromAsset(getAssets(), "font/tf9.ttf");
		SB = new SpannableStringBuilder(getResources().getString(R.string.app_name));
		SB.setSpan(typeface, 0, SB.length(), 0);
		toolbar.setTitle(SB);

		setSupportActionBar(toolbar);

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
		// Invalidating the options menu on open and close makes the system rebuild it.
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.drawer_open, R.string.drawer_close) {
			@Override
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			public void onDrawerClosed(View view) {
				super.onDrawerClosed(view);
				invalidateOptionsMenu();
			}

			@Override
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				invalidateOptionsMenu();
			}
		};
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		mDrawerToggle.setDrawerIndicatorEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		// syncState aligns the toggle icon with the drawer's open state once the home-button
		// options above are set.
		mDrawerToggle.syncState();

		mRepository = new AppRepository(MainActivity.this);
		mDrawerList = (ListView) findViewById(R.id.left_drawer);
		// Row order fixes the click positions handled below: 0 to 5 open the apps screen, and 6
		// rates the app.
		List<DrawerItem> rowItems = new ArrayList<>();
		SB = new SpannableStringBuilder("LiveWallpapers");
		SB.setSpan(typeface, 0, SB.length(), 0);
		rowItems.add(new DrawerItem("LiveWallpapers", R.drawable.livewallpaper));
		rowItems.add(new DrawerItem("Frames", R.drawable.frames1));
		rowItems.add(new DrawerItem("Tools", R.drawable.tools));
		rowItems.add(new DrawerItem("Suits", R.drawable.suit));
		rowItems.add(new DrawerItem("Games", R.drawable.games_icon));
		rowItems.add(new DrawerItem("More Apps", R.drawable.moreapps));
		rowItems.add(new DrawerItem("Rate Us", R.drawable.rateus));
		DrawerItemAdapter adapter = new DrawerItemAdapter(MainActivity.this, rowItems, screenWidth, screenHeight);
		mDrawerList.setAdapter(adapter);
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Every row needs a connection; offline, the dialog shows and nothing opens.
				if (!hasInternet)
					no_Internet_Dialouge();
				else{
					// Remember which app category the "more apps" screen should show
					switch (position) {
					case 0:
							AppCache.selectedCategory = 0;
							break;
					case 1:
							AppCache.selectedCategory = 1;
							break;
					case 2:
							AppCache.selectedCategory = 2;
							break;
					case 3:
							AppCache.selectedCategory = 3;
							break;
					case 4:
							AppCache.selectedCategory = 4;
							break;
					case 5:
							AppCache.selectedCategory = 5;
							break;
					}
					// Position 6 is Rate Us and opens this package's store page. Positions 0 to 5
					// open MoreAppsActivity with the category stored above; for example, tapping
					// Games stores 4.
					if(position == 6)
						MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ MainActivity.this.getPackageName())));
					else {
						Intent intent = new Intent(MainActivity.this, MoreAppsActivity.class);
						MainActivity.this.startActivity(intent);
					}
				}
			}
		});

		// The floating button opens FrameActivity without checking the connection.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, FrameActivity.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * Configures and starts the banner. Any exception during setup is caught and dropped, so
	 * initViews carries on without a banner.
	 */
	private void setUpBannerAd() {

		try {
			// Instance of BannerView.
			BannerView banner = ((BannerView) findViewById(R.id.banner));
			banner.addAdListener(this);
			banner.getAdSettings().setAdDimension(AdDimension.DEFAULT);
			banner.getAdSettings().setPublisherId(getResources().getInteger(R.integer.Publisher_id));
			banner.getAdSettings().setAdspaceId(getResources().getInteger(R.integer.Banner_AdSpace_id));
			// Once started, the banner reloads itself at a frequency of 30; asyncLoadNewBanner
			// requests the first ad.
			banner.setAutoReloadEnabled(true);
			banner.setAutoReloadFrequency(30);
			banner.setLocationUpdateEnabled(false);
			banner.asyncLoadNewBanner();
		} catch (Exception e) {
		}
	}

	/**
	 * These banner callbacks only log.
	 */
	@Override
	public void onReceiveAd(AdDownloaderInterface adDownloader,
							ReceivedBannerInterface receivedBanner) {
		Log.e("banner onReceiveAd", "banner onReceiveAd");

	}

	@Override
	public void onFailedToLoadAd() {
		Log.e(" onFailedToLoadAd", "onFailedToLoadAd");

	}

	@Override
	public void onWillOpenLandingPage() {
		Log.e(" onWillOpenLandingPage", "onWillOpenLandingPage");

	}

    public boolean permissionDenied=false;
    boolean returningFromSettings=false;

	/**
	 * Request codes for the three steps of the permission chain. firstState, which is 0, is also
	 * used below as the index of the first grant result.
	 */
	private final int firstState = 0, secondState = 1, thirdState = 2;
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode)
		{
			// Storage result. If it is denied and the system still offers a rationale, storage is
			// asked for again. Otherwise a dialog the user cannot dismiss by cancelling either
			// opens this app's settings page or finishes the activity.
			case firstState: {

				if (grantResults.length > 0 && grantResults[firstState] == PackageManager.PERMISSION_GRANTED) {

				} else
				{
					if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && !permissionDenied)
					{
						ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, firstState);
					}
					else
					{
						AlertDialog.Builder permissionDialogBuilder;
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
							permissionDialogBuilder = new AlertDialog.Builder(MainActivity.this, android.R.style.Theme_Material_Dialog_Alert);
						else
							permissionDialogBuilder = new AlertDialog.Builder(MainActivity.this);
						permissionDialogBuilder.setCancelable(false);
						permissionDialogBuilder.setTitle("App requires permissions to work perfectly..!");
						permissionDialogBuilder.setPositiveButton(Html.fromHtml("This is <font color='black'>Ok</font>."), new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int id)
							{
								// Set before leaving, so onResume runs checkPermission again when
								// the user comes back from settings.
								returningFromSettings=true;
								dialog.cancel();
								Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", MainActivity.this.getPackageName(), null));
								i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								MainActivity.this.startActivity(i);
							}
						});
						permissionDialogBuilder.setNegativeButton(Html.fromHtml("This is <font color='black'>Exit</font>."), new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int id)
							{
								returningFromSettings=true;
								finish();
							}
						});
						permissionDialogBuilder.show();
					}
				}
			}
			return;

			// Location result: whatever was granted, the chain moves on to the storage check.
			case secondState: {

				if (grantResults.length > 0 && grantResults[firstState] == PackageManager.PERMISSION_GRANTED) {
				}
				checkPermission();
			}

			return;

			// Phone-state result: coarse location is asked for next under secondState. If location
			// is already granted, the chain ends here and storage is left to checkPermission on a
			// later run.
			case thirdState: {

				if (grantResults.length > 0
						&& grantResults[firstState] == PackageManager.PERMISSION_GRANTED) {

				}
				boolean hasPermission = (ContextCompat
						.checkSelfPermission(getApplicationContext(),
								Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
				if (!hasPermission) {
					ActivityCompat.requestPermissions(MainActivity.this,
							new String[] { Manifest.permission.ACCESS_COARSE_LOCATION },
							secondState);
				}
			}

			return;



		}
	}
	/**
	 * Returns true when storage writing is granted or the device is below M. Otherwise it requests
	 * the permission under firstState and returns false, and the outcome arrives in
	 * onRequestPermissionsResult. Both branches make the same request and differ only in the log
	 * line.
	 */
	public boolean checkPermission()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int result =
					ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			if (result != PackageManager.PERMISSION_GRANTED)
			{
				if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE))
				{
					Log.e("checkPermission","checkPermission iffffffff");
					ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, firstState);
				}
				else
				{
					Log.e("checkPermission","checkPermission elseeeeeeeeeeeeeee");
					ActivityCompat.requestPermissions(MainActivity.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, firstState);
				}
				return false;
			}
			else
			{
				return true;
			}
		}
		else {
			return true;
		}
	}


	/**
	 * Fetches the two app feeds off the main thread; onPreExecute and onPostExecute run on the UI
	 * thread before and after.
	 */
	public class AppLoadTask extends AsyncTask<String, Void, Boolean> {
		@Override
		protected Boolean doInBackground(String... params) {
			try {
				// If the first parse throws, the second is skipped and the task returns false.
				new AppsXmlParserOne().parseXmlData("http://apps.example/pf1.xml");

				new AppsXmlParserTwo().parseXmlData("http://apps.example/pf2.xml");

			} catch (Exception e) {
				return false;
			}
			return true;
		}

		@Override
		protected void onPostExecute(Boolean res) {
			super.onPostExecute(res);
			// Copies whatever the parser lists hold, whatever the result was, so a failed load
			// still copies their contents as they stand.
			firstAppList.addAll(MoreAppsActivity.firstApps);
			secondAppList.addAll(MoreAppsActivity.secondApps);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The static lists, and the shared ones the parsers append to, are cleared before each
			// load, so running initViews again does not leave duplicates behind.
			if(firstAppList != null) {
				firstAppList.clear();
			}
			if(secondAppList != null) {
				secondAppList.clear();
			}
			MoreAppsActivity.firstApps.clear();
			MoreAppsActivity.secondApps.clear();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Starts an analytics session, which onEndSession in onStop closes.
		FlurryAgent.onStartSession(this, getString(R.string.Flurry_id));
	}
	@Override
	protected void onResume() {
		super.onResume();

        // Storage is rechecked only on a return from the settings page opened by the permission
        // dialog.
        if(returningFromSettings){
            returningFromSettings=false;
            checkPermission();
        }
	}
	@Override
	protected void onStop() {
		super.onStop();

		FlurryAgent.onEndSession(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A wait still running ends with the activity, with its progress dialog.
		if (timer != null) {
			timer.cancel();
			timer = null;
			progressDialog.dismiss();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenWidth = displaymetrics.widthPixels;
		screenHeight = displaymetrics.heightPixels;
		connectionDetector = new ConnectionDetector(MainActivity.this);
		// Connectivity is checked only here, so hasInternet stays fixed for this instance.
		hasInternet = connectionDetector.isConnectingToInternet();
		if(hasInternet) {
			interstitial = new Interstitial(getApplicationContext());
			interstitial.setInterstitialAdListener(this);
			interstitial.getAdSettings().setPublisherId(getResources().getInteger(R.integer.Publisher_id));
			interstitial.getAdSettings().setAdspaceId(getResources().getInteger(R.integer.Interstitial_AdSpace_id));
			interstitial.asyncLoadNewBanner();
			// On this path no layout is set until onWillClose or the timeout in the timer task
			// calls initViews.
			startTimer();
		}else {
			setContentView(R.layout.activity_main_older);
			initViews();
		}

		animation = new ScaleAnimation(
				1.0f, 0.9f, // Start and end values for the X axis scaling
				1.0f, 0.9f, // Start and end values for the Y axis scaling
				Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
				Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
		animation.setDuration(300); // animation duration
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatCount(Animation.INFINITE); // animation repeat count
		animation.setRepeatMode(Animation.REVERSE); // repeat animation

		try{
            // Any failure while setting up analytics is caught, so onCreate still completes.
            FlurryAgent.init(this, getString(R.string.Flurry_id));
        }catch(Throwable e){}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		    getMenuInflater().inflate(R.menu.main_older, menu);
		// The menu titles get the same typeface as the toolbar.
		SpannableStringBuilder rateTitle = new SpannableStringBuilder(getResources().getString(R.string.action_rate_us));
		rateTitle.setSpan (typeface, 0, rateTitle.length(), 0);
		menu.findItem(R.id.action_rate_us).setTitle(rateTitle);
		SpannableStringBuilder moreTitle = new SpannableStringBuilder(getResources().getString(R.string.action_moreapps));
		moreTitle.setSpan (typeface, 0, moreTitle.length(), 0);
		menu.findItem(R.id.action_more).setTitle(moreTitle);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_rate_us) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+getPackageName())));
			return true;
		}
		if (id == R.id.action_more) {
			Intent moreapps = new Intent(Intent.ACTION_VIEW);
			// Opens a store search for the publisher's apps.
			moreapps.setData(Uri.parse("market://search?q=pub:Sample+Publisher"));
			startActivity(moreapps);
			return true;
		}
		// Other items, including the home icon, go to the drawer toggle, which opens or closes the
		// drawer.
		return mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Keeps the drawer toggle's icon in step after rotation and other configuration changes.
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	public Object onRetainCustomNonConfigurationInstance() {
		return super.onRetainCustomNonConfigurationInstance();
	}
	@Override
	public void onBackPressed() {
		// Back deletes the files held in Edit's static fields if they exist, then finishes without
		// calling super.
		if(Edit.savedFile != null) {
			if (Edit.savedFile.isDirectory() || Edit.savedFile.exists()) {
				Edit.savedFile.delete();
			}
		}
		if(Edit.photoFile !=null) {
			if (Edit.photoFile.isDirectory() || Edit.photoFile.exists()) {
				Edit.photoFile.delete();
			}
		}
		finish();
	}
	@Override
	public void onReadyToShow() {
		Log.e(" onReadyToShow", "onReadyToShow");

	}
	@Override
	public void onWillShow() {
		Log.e(" onWillShow", "onWillShow");

	}
	@Override
	public void onWillClose() {
		Log.e(" onWillClose", "onWillClose");
		// On the ad path, closing the shown ad is what builds the main screen.
		setContentView(R.layout.activity_main_older);
		initViews();

	}

	/**
	 * Shows a progress dialog and polls every 500 ms after a 100 ms delay. The dialog and timer
	 * stay until the ad shows, the timeout fires or onDestroy runs.
	 */
	public void startTimer() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			progressDialog = new ProgressDialog(MainActivity.this, android.R.style.Theme_Material_Dialog_Alert);
		else
			progressDialog = new ProgressDialog(MainActivity.this);
		progressDialog.setMessage("Ads Loading Please wait..");
        progressDialog.show();
		timer = new Timer();
		initializeTimerTask();
		timer.schedule(timerTask, 100, 500);
	}

	// Polls for the interstitial; gives up and shows the main screen after 14 ticks
	public void initializeTimerTask() {
		timerTask = new TimerTask() {
			@Override
			public void run() {
				// Counted on the timer thread and checked later on the UI thread through handler.
				// With the first tick at 100 ms and then one every 500 ms, the 14th tick lands at
				// 100 + 13 × 500 = 6600 ms.
				timerCount++;
				handler.post(new Runnable() {
					@Override
					public void run() {
						// A ready ad is shown and polling stops; the main layout then waits for
						// onWillClose.
						if (interstitial.isInterstitialReady()) {
							interstitial.show();
							if (timer != null) {
								timer.cancel();
								timer = null;
								progressDialog.dismiss();
							}
						} else {
							// The timeout path builds the main screen itself and resets the count.
							// It is the only path here that does so without an ad closing. A timer
							// already cancelled, here or in onDestroy, skips it.
							if (timerCount >= 14 && timer != null) {
								timer.cancel();
								timer = null;
								progressDialog.dismiss();
								setContentView(R.layout.activity_main_older);
								initViews();
								timerCount = 0;
							}
						}
					}
				});
			}
		};
	}

	/**
	 * Both buttons only dismiss the dialog, and touches outside it do not close it.
	 */
	public void no_Internet_Dialouge()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			dialogBuilder = new AlertDialog.Builder(MainActivity.this, android.R.style.Theme_Material_Dialog_Alert);
		else
			dialogBuilder = new AlertDialog.Builder(MainActivity.this);
		dialogBuilder.setMessage("Sorry No Internet Connection please try again later");
		dialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});
		dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});
		noInternetDialog = dialogBuilder.create();
		noInternetDialog.setCanceledOnTouchOutside(false);
		noInternetDialog.show();
	}

}
