/*
 * Runs the launcher screen. It shows a two-tab ViewPager with a frames fragment and a more-apps
 * fragment, a toolbar menu and a storage permission flow. If the device is online at startup, it
 * also shows an adaptive banner ad and sends a Volley request for a remote app list. onCreate
 * starts Mobile Ads and then initViews. initViews fills the static appContext, screen size, pulse
 * animation and EditorState.installedPackageNames, which the static helpers and the exit dialog
 * read later. AppListResponseListener and InternetErrorListener handle the app list reply and
 * share the static requestQueue, loadAttempt and appList. On back, it shows an exit dialog that
 * promotes the first four listed apps when online, and finishes at once otherwise.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.midevex.locketphotoframes.R;
import com.midevex.locketphotoframes.classes.AppInfo;
import com.midevex.locketphotoframes.classes.ConnectionDetector;
import com.midevex.locketphotoframes.classes.EditorState;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MainActivity extends AppCompatActivity {

	/**
	 * Set only once, in initViews, so the menu, back and exit dialog behavior always follow the
	 * connection state at startup.
	 */
	private Boolean isOnline = false;

	/**
	 * Static so that the static helpers can reach a Context. initViews sets it to this activity,
	 * and it must be set before getInstalledApps or xmlParsingUsingVolley runs.
	 */
	static Context appContext;
	/**
	 * Created on the first request and reused for every later request.
	 */
	static RequestQueue requestQueue;

	RelativeLayout tabRoot;
	View tabView;
	TextView tabText;
	ImageView tabImage;

	ViewPager viewPager;
	TabLayout tabLayout;

	/**
	 * Parallel to tabTitles: index i gives tab i its icon and title. Both arrays must line up with
	 * the two fragments that viewPagerSetting adds, in the same order.
	 */
	int[] tabIcons = { 
			R.drawable.photoframesicon, R.drawable.albumsicon };
	String[] tabTitles = { "Frames" , "Apps[Ad]" };
	private final int unusedFlag = 0x00000000;

	ConnectionDetector connectionDetector;
	Toolbar toolbar;
	boolean permissionRequested = false;

	/**
	 * Raw display size in pixels, read in initViews. The tab widths and every exit dialog size are
	 * derived from it.
	 */
	static int screenWidth,screenHeight;

	/**
	 * exit reads entries 0 to 3 of this list, and only when it holds at least four.
	 */
	public static ArrayList<AppInfo> appList = new ArrayList();
	static String appListUrl = "http://vendor.example/pf2.xml" , 
			updateUrl = "http://vendor.example/update.xml" , newAppsUrl =  "http://vendor.example/newapps.xml";

	Dialog exitDialog ;
	private int dialogWidth;
	private int dialogHeight;
	/**
	 * initViews and reLoadAppList reset this to 0 before each new app list request.
	 */
	static int loadAttempt = 0;
	/**
	 * A single static animation that exit starts on all four promo images. It is rebuilt each time
	 * initViews runs.
	 */
	public static Animation pulseAnimation;

	private AdView adView;
	private AdSize adSize;

	/**
	 * The dialog is not cancelable, so the user must pick Ok (OpenSettingsListener) or Exit
	 * (FinishDialogListener). The Material alert theme is used from Lollipop on.
	 */
	private void showPermissionDialog() {

		AlertDialog.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
		} else {
			builder = new AlertDialog.Builder(this);
		}
		builder.setCancelable(false);
		builder.setTitle("App requires Storage permissions to work perfectly..!");
		builder.setPositiveButton("Ok", new OpenSettingsListener(this));

		builder.setNegativeButton("Exit", new FinishDialogListener(this));
		builder.show();
	}

	/**
	 * Walks every installed package and keeps the package names of those without FLAG_SYSTEM. For
	 * example, 200 packages of which 150 are system packages give 50 names. Flag 0 asks only for
	 * basic package info. The static appContext must already be set.
	 */
	public static ArrayList getInstalledApps() {

		ArrayList packList = new ArrayList();
		List < android.content.pm.PackageInfo > packs = appContext.getPackageManager().getInstalledPackages(0);
		for (int i = 0; i < packs.size(); i++) {
			PackageInfo p = packs.get(i);
			if (!isSystemPackage(p)) {
				packList.add(p.packageName);
			}
		}

		return packList;
	}

	/**
	 * Returns the text of the first child node of the first element named sTag under eElement, so
	 * an element like <name>Foo</name> yields Foo. A missing tag or an element with no children
	 * makes item(0) null, and the call chain then throws NullPointerException.
	 */
	public static  String getNode( String sTag, Element eElement ) { 
		NodeList nlList = eElement.getElementsByTagName(sTag).item(0).getChildNodes(); Node nValue = 
				nlList.item(0); 
		return nValue.getNodeValue(); 
	}

	/**
	 * Masks the package's applicationInfo.flags with FLAG_SYSTEM, and any nonzero result counts as
	 * a system package.
	 */
	public static boolean isSystemPackage(PackageInfo pkgInfo) {
		return ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) ? true : false;
	}

	/**
	 * Keeps only the entries whose package is not in EditorState.installedPackageNames, so
	 * initViews must have filled that list first. The package name is the text after the first '='
	 * in getAppUrl, so "...?id=com.a.b" gives com.a.b. A URL with no '=' throws
	 * ArrayIndexOutOfBoundsException, and a second '=' cuts the name at that point. An empty input
	 * gives an empty list.
	 */
	public static ArrayList loadUndowloadedApp(ArrayList appList) {
		ArrayList undownloadApplist = new ArrayList();

		if(appList.size() > 0){
			for (int i = 0; i < appList.size(); i++) {

				String[] splittedString = ((AppInfo)appList.get(i)).getAppUrl().split("=");
				String packageName = splittedString[1];
				Log.e("info ", "URl==>"+packageName);
				if ( !EditorState.installedPackageNames.contains( packageName ) ){
					undownloadApplist.add(appList.get(i));
				}
			}
		}

		return undownloadApplist;
	}

	public static void reLoadAppList(){

		loadAttempt = 0;
		xmlParsingUsingVolley(appListUrl );

	}

	/**
	 * Queues an asynchronous GET. Volley delivers the body to AppListResponseListener on the main
	 * thread, and failures go to InternetErrorListener.
	 */
	public static void xmlParsingUsingVolley( String appUrl ){
		StringRequest request = new StringRequest( Request.Method.GET, appUrl,

				new AppListResponseListener(),
				new InternetErrorListener() );
		// Lazy creation depends on appContext already being set.
		if (requestQueue == null) requestQueue = Volley.newRequestQueue( appContext);
		requestQueue.add(request); 
	}

	/**
	 * Returns true only when write storage permission is already granted. Otherwise it sends a
	 * request with code 0, whose answer arrives in onRequestPermissionsResult, and returns false
	 * at once without waiting for the user.
	 */
	public boolean checkPermission() {

		if (ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ) {
			// Do something, when permissions not granted
			if(ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
				// If we should give explanation of requested permissions
				ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE },0);
			}else{
				// Directly request for required permissions, without explanation
				ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE },0);
			}
			return false;


		}
		return  true;
	}

	/**
	 * Builds the exit dialog and sizes each part from dialog dimensions derived from the screen.
	 * On a 1080x1920 screen, dialogWidth = 1080 - 108 = 972 and dialogHeight = 1920 - 80 = 1840.
	 * The outer layout is then 1840 / 1.3 = 1415 tall, each promo image is 972 / 3 - 20 = 304
	 * square, and each button is 243 by 162.
	 */
	public void exit() {

		exitDialog = new Dialog(this);
		exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		exitDialog.setContentView(R.layout.exit_layout1);
		dialogWidth = screenWidth - screenWidth / 10;
		dialogHeight = screenHeight -  screenHeight / 24;

		// For Exit Main Layout........
		LinearLayout main = (LinearLayout) exitDialog.findViewById(R.id.exitlinear);
		main.getLayoutParams().height= (int) ( (dialogHeight) / 1.3 );

		LinearLayout buttonLayout  = (LinearLayout) exitDialog.findViewById(R.id.linear442);
		buttonLayout.getLayoutParams().width = dialogWidth;
		// The integer division runs before the double multiply: 1840 / 10 = 184, and 1840 / 11 =
		// 167, times 4.5 gives 751.5, truncated to 751, for a total of 935.
		buttonLayout.getLayoutParams().height = dialogHeight / 10 + (int)( dialogHeight / 11 * 4.5);

		LinearLayout firstButtonLayout  = (LinearLayout) exitDialog.findViewById(R.id.linear22);
		firstButtonLayout.getLayoutParams().width = dialogWidth;
		// The integer division comes first again: 1840 / 11 = 167, times 6 gives 1002.
		firstButtonLayout.getLayoutParams().height = dialogHeight/11 * 6;


		RelativeLayout layCam  = (RelativeLayout) exitDialog.findViewById(R.id.real12);
		layCam.getLayoutParams().width = dialogWidth;
		layCam.getLayoutParams().height = (int) ( dialogHeight/11 * 1.5 );

		RelativeLayout layEdit  = (RelativeLayout) exitDialog.findViewById(R.id.real22);
		layEdit.getLayoutParams().width = dialogWidth;
		layEdit.getLayoutParams().height = (int) (dialogHeight/11 * 1.5);



		View viewTwo  = (View) exitDialog.findViewById(R.id.view2);
		viewTwo.getLayoutParams().width = dialogWidth;
		viewTwo.getLayoutParams().height = dialogHeight/11;

		ImageView firstImage = (ImageView) exitDialog.findViewById(R.id.firstImage);
		firstImage.getLayoutParams().width = (dialogWidth/3) - 20;
		firstImage.getLayoutParams().height = (dialogWidth/3) - 20;

		ImageView secondImage = (ImageView) exitDialog.findViewById(R.id.secondImage);
		secondImage.getLayoutParams().width = (dialogWidth/3) - 20;
		secondImage.getLayoutParams().height = (dialogWidth/3) - 20;

		ImageView thirdImage = (ImageView) exitDialog.findViewById(R.id.thirdImage);
		thirdImage.getLayoutParams().width = (dialogWidth/3 ) - 20;
		thirdImage.getLayoutParams().height = (dialogWidth/3) - 20;

		ImageView fourth = (ImageView) exitDialog.findViewById(R.id.fourthImage);
		fourth.getLayoutParams().width = (dialogWidth/3) - 20;
		fourth.getLayoutParams().height = (dialogWidth/3) - 20;

		Button exitImage = (Button) exitDialog.findViewById(R.id.exitImage);
		exitImage.getLayoutParams().width = dialogWidth/4;
		exitImage.getLayoutParams().height = dialogWidth/6;

		Button cancelImage = (Button) exitDialog.findViewById(R.id.cancelImage);
		cancelImage.getLayoutParams().width = dialogWidth/4;
		cancelImage.getLayoutParams().height = dialogWidth/6;

		firstImage.startAnimation(pulseAnimation);
		secondImage.startAnimation(pulseAnimation);
		thirdImage.startAnimation(pulseAnimation);
		fourth.startAnimation(pulseAnimation);

		final TextView firstText = (TextView) exitDialog.findViewById(R.id.firstText);
		final TextView secondText = (TextView) exitDialog.findViewById(R.id.secondText);
		final TextView thirdText = (TextView) exitDialog.findViewById(R.id.thirdText);
		final TextView fourthText = (TextView) exitDialog.findViewById(R.id.fourthText);

		// With fewer than four apps, the layout's default texts and images stay, though the images
		// still pulse from the calls above.
		if(appList != null && appList.size() >= 4){

			firstText.setText(((AppInfo) appList.get(0)).getAppName());
			secondText.setText( ( (AppInfo) appList.get(1 ) ).getAppName() );
			thirdText.setText( (( AppInfo) appList.get(2)).getAppName() );
			fourthText.setText( ((AppInfo) appList.get(3) ).getAppName() );
		}


		if(appList != null && appList.size() >= 4){
			Glide.with(appContext)
			.load( ( (AppInfo) appList.get(0) ).getImgUrl().toString() )
			.placeholder(R.drawable.ic_stub)
			.into(firstImage);

			Glide.with(appContext)
			.load(( (AppInfo) appList.get(1) ).getImgUrl().toString() )
			.placeholder(R.drawable.ic_stub)
			.into(secondImage);

			Glide.with(appContext)
			.load(( (AppInfo) appList.get(2) ).getImgUrl().toString() )
			.placeholder(R.drawable.ic_stub)
			.into(thirdImage);

			Glide.with(appContext)
			.load(( (AppInfo) appList.get(3) ).getImgUrl().toString() )
			.placeholder(R.drawable.ic_stub)
			.into(fourth);


			firstImage.startAnimation(pulseAnimation);
			secondImage.startAnimation(pulseAnimation);
			thirdImage.startAnimation(pulseAnimation);
			fourth.startAnimation(pulseAnimation);
		}

		// Click handlers are attached only when the device was online at startup and four apps
		// exist. Otherwise the promo images do nothing when tapped.
		if(isOnline && appList != null && appList.size() >= 4){
			firstImage.setOnClickListener(new OpenFirstAppListener(this));
			secondImage.setOnClickListener(new OpenSecondAppListener(this));
			thirdImage.setOnClickListener(new OpenThirdAppListener(this));
			fourth.setOnClickListener(new OpenAppClickListener(this));
		}


		cancelImage.setOnClickListener(new DismissDialogClickListener(this));
		exitImage.setOnClickListener(new DismissAndFinishListener(this));
		// Not cancelable, so the dialog closes only through the cancel or exit button.
		exitDialog.setCancelable(false);
		exitDialog.show();

	}


	/**
	 * The order matters. The screen size is read before viewPagerSetting sizes the tabs, and
	 * appContext is set before getInstalledApps and the Volley request use it.
	 */
	public void 	initViews(){

		setContentView(R.layout.activity_main);

		// Runtime permissions apply only from Marshmallow on. The return value is ignored here,
		// and a denial is handled in onRequestPermissionsResult.
		if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

			checkPermission();
		}

		EditorState.selectedFrame = 1;


		appContext = this;

		connectionDetector = new ConnectionDetector(getApplicationContext());
		isOnline = connectionDetector.isConnectingToInternet();

		// Scales each view between 100% and 90% around its own center, 300 ms each way, reversing
		// without end to make a pulse.
		pulseAnimation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		pulseAnimation.setDuration(300);
		pulseAnimation.setInterpolator(new LinearInterpolator()); // do not alter
		// animation
		// rate
		pulseAnimation.setRepeatCount(Animation.INFINITE); // Repeat animation
		// infinitely
		pulseAnimation.setRepeatMode(Animation.REVERSE); 

		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth(); 
		screenHeight = display.getHeight();

		toolbar = (Toolbar) findViewById(R.id.toolbar_main);
		toolbar.setTitle(getResources().getString(R.string.app_name));
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		viewPager = (ViewPager) findViewById(R.id.pager);
		tabLayout = (TabLayout) findViewById(R.id.tabs);
		viewPagerSetting();

		// Filled before the app list request, so loadUndowloadedApp has installed packages to
		// filter against.
		EditorState.installedPackageNames = getInstalledApps();



		if( isOnline ){



			// Any failure while setting up the banner is swallowed, so the app list request below
			// still runs.
			try{
				RelativeLayout bannerSpace = (RelativeLayout) findViewById(R.id.bannerspace_main);
				// Roughly 5 dp, since xdpi / 160 converts dp to pixels: 5 * 480 / 160 = 15 pixels
				// on a 480 dpi screen.
				bannerSpace.getLayoutParams().height = Math.round( 5 * (getResources().getDisplayMetrics().xdpi/ 160) );


				RelativeLayout bannerLayout = (RelativeLayout ) findViewById(R.id.banner_lay);
				bannerLayout.setVisibility(View.VISIBLE);
				// Create an ad.
				adView = new AdView(this);
				adView.setAdUnitId(getResources().getString(R.string.Banner_Ad_id));

				// Add the AdView to the view hierarchy.
				FrameLayout container =  findViewById(R.id.banner_main);
				container.addView(adView);

				Display display1 = getWindowManager().getDefaultDisplay();
				DisplayMetrics outMetrics = new DisplayMetrics ();
				display1.getMetrics(outMetrics);
				float density  = outMetrics.density;

				// The AdView was just created and has not been laid out, so its width is usually 0
				// and the full screen width is used instead.
				float adWidthPixels = adView.getWidth();
				if (adWidthPixels == 0) {
					adWidthPixels = outMetrics.widthPixels;
				}
				// Adaptive banner sizes are in dp, so 1080 pixels at density 3 gives 360.
				int adWidth = (int) (adWidthPixels / density);

				adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

				adView.setAdSize(adSize);

				// Start loading the ad.
				AdRequest adRequest = new AdRequest.Builder()
						.build();

				adView.loadAd(adRequest);

			}catch (Exception e){

			}

			loadAttempt = 0;
			xmlParsingUsingVolley(appListUrl );
		}
	}

	/**
	 * Alert with Ok and Cancel handlers. The result of create() is not kept, because show() builds
	 * and shows its own dialog.
	 */
	public void no_Internet_Dialouge() {
		AlertDialog.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
		} else {
			builder = new AlertDialog.Builder(this);
		}
		builder.setMessage("Sorry No Internet Connection please try again later");
		builder.setPositiveButton("Ok", new MainDismissDialogListener(this));
		builder.setNegativeButton("Cancel", new MainCancelDialogListener(this));
		builder.create();
		builder.show();
	}

	@Override
	public void onBackPressed() {
		if(isOnline){
			exit();
		}
		else{

			finish();

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Initialization is started but not awaited, so initViews may ask for the banner before
		// MainAdInitListener is called.
		MobileAds.initialize(
				this, new MainAdInitListener(this));
		initViews();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * More apps opens a store search when online and shows an alert when offline. If no app can
	 * handle the store link, the ActivityNotFoundException is caught. Privacy does nothing when
	 * offline, and Album always opens. Any other id goes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		switch (id) {
		case R.id.action_moreapps:

			Intent intent;

			if (isOnline) {

				intent = new Intent(Intent.ACTION_VIEW);

				intent.setData(Uri.parse("market://search?q=pub:Sample+Publisher"));
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}

			} else {

				no_Internet_Dialouge();

			}

			return true;

		case R.id.action_privacy:
			if (isOnline) {

				Intent privacy = new Intent(this, PrivacyActivity.class);
				startActivity(privacy);

			}
			return true;

		case R.id.action_album:
			Intent imgAlbum = new Intent(this, AlbumsActivity.class);
			startActivity(imgAlbum);

			return true;

		default:
			break;
		}

		return super.onOptionsItemSelected(item);

	}

	/**
	 * Code 0 matches the request sent by checkPermission. An empty result array, as with an
	 * interrupted request, counts as denied and shows the permission dialog again.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
		switch (requestCode) {
		case 0: {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

			} else {
				showPermissionDialog();
			}
		}
		}
	}


	@Override
	protected void onResume() {

		super.onResume();

		if( permissionRequested ){
			if (!(ContextCompat.checkSelfPermission( this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
				showPermissionDialog();
			}
		}


	}

	/**
	 * Gives each tab a custom view that carries its title and icon and takes half the screen
	 * width. tabLayout must already be bound to the pager, or getTabAt returns null and this loop
	 * fails.
	 */
	public void setupTabIcons() {

		for (int i = 0; i < tabIcons.length; i++) {

			LayoutInflater mInflater = (LayoutInflater) getSystemService(MainActivity.this.LAYOUT_INFLATER_SERVICE);
			tabView = mInflater.inflate(R.layout.sliding_tab, null);
			tabRoot = (RelativeLayout) tabView.findViewById(R.id.sliding1);
			tabRoot.getLayoutParams().width = screenWidth / 2;
			tabImage = (ImageView) tabView.findViewById(R.id.tabimage);
			tabText = (TextView) tabView.findViewById(R.id.tabtext);
			tabText.setText(tabTitles[i]);
			tabText.setTextSize(17f);
			tabImage.setImageResource(tabIcons[i]);
			tabLayout.getTabAt(i).setCustomView(tabView);
		}
	}

	/**
	 * setupWithViewPager creates one tab per adapter page, so setupTabIcons must run after it, and
	 * the fragments must be added in the order of tabIcons and tabTitles.
	 */
	public void viewPagerSetting() {

		ViewPager viewPager_custom = viewPager;
		TabPagerAdapter adapter = new TabPagerAdapter(this, getSupportFragmentManager());

		adapter.addFragment(new FramesFragment(), "ONE");
		adapter.addFragment(new MoreAppsFragment(), "TWO");


		viewPager_custom.setAdapter(adapter);
		tabLayout.setupWithViewPager(viewPager);
		setupTabIcons();
	}
}
