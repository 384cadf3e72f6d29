/*
 * Final screen for an edited picture. It decodes the image at Edit.savedPath once in onCreate and
 * shows it, then offers to save a JPEG copy, set it as wallpaper, or share it. onCreate builds
 * shareTargets from the installed packages, adding WhatsApp, Google+ and Facebook entries when
 * they are found plus a trailing "More" entry, and hands the list to AppAdapter for the grid.
 * Tapping "More" opens the general share chooser, while any other entry goes to share(), which
 * limits the chooser to that entry's package. Both paths send the URI from sharedImageUri(), while
 * save and wallpaper use the decoded bitmap.
 */
package com.midevex.locketphotoframes;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FinalActivity extends AppCompatActivity {

	Toolbar toolbar;
	Typeface typeface;
	ImageView mainImage, saveIcon, wallpaperIcon;
	PackageManager packageManager;
	String whatsAppPackage = "com.whatsapp",googlePlusPackage = "com.google.android.apps.plus",facebookPackage ="com.facebook.katana",shareText="";
	/**
	 * Each flag is set to 1 once its target is added, so each app gets at most one entry.
	 */
	int whatsAppAdded=0,googlePlusAdded=0,facebookAdded=0;
	File appFolder;
	LinearLayout gridContainer;
	GridView appGrid;
	List<PackageInfo> installedPackages;
	TextView saveText,wallpaperText;
	/**
	 * These are static and are filled from the default display in onCreate.
	 */
	static int screenWidth,screenHeight;
	ArrayList<ShareTarget> shareTargets = new ArrayList<ShareTarget>();
	/**
	 * This is a scratch reference for the entry being built in onCreate; after onCreate it points
	 * at the "More" entry.
	 */
	ShareTarget selectedTarget;
	RelativeLayout layout1,layout2,saveLayout,wallpaperLayout;
	Bitmap bitmap;
	/**
	 * It is named with a timestamp inside the app folder at the end of onCreate; nothing is
	 * written to it in this class.
	 */
	public static File photoFile;

	/**
	 * One cell of the share grid: a display name, an icon resource and the package to target. The
	 * "More" entry never sets a package, so its package stays null.
	 */
	class ShareTarget{
		String appName,packName;
		int drawableRes;
		public String getPackName()
		{
			return packName;
		}
		public String getAppName()
		{
			return appName;
		}

		public int getDrawable()
		{
			return drawableRes;
		}

		public void setPackName(String packName)
		{
			this.packName=packName;
		}
		public void setAppName(String appName)
		{
			this.appName=appName;
		}

		public void setDrawable(int drawRes)
		{
			this.drawableRes=drawRes;
		}
	}
	/**
	 * Writes the decoded bitmap as a JPEG at quality 100 to a new timestamp-named file in
	 * appFolder. onCreate sets appFolder, so this runs only from the click set up there.
	 */
	private void saveImage()
	{
		Bitmap bmp = bitmap;
		OutputStream out = null;
		File file = new File(appFolder.getAbsolutePath(),System.currentTimeMillis()+ "locket"+".jpg");
		if(!file.exists())
		{
			// A failure here is only logged; the FileOutputStream below still tries to open the
			// file and reports any failure through the catch.
			try{file.createNewFile();}catch(IOException e){e.printStackTrace();}
		}
		try {
			out = new FileOutputStream(file);
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Image not saved.", Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(getApplicationContext(), "Image saved successfully.", Toast.LENGTH_SHORT).show();

		// Records the written path in SelectionState, then asks the media scanner to index the
		// file so gallery apps list it.
		SelectionState.lastSavedPath=file.toString();
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
		this.sendBroadcast(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.final_xm);
		toolbar=(Toolbar)findViewById(R.id.toolbar);
		typeface =Typeface.createFromAsset(getAssets(), "font/tf9.ttf");
		SpannableStringBuilder SS=new SpannableStringBuilder("Share");
		SS.setSpan(typeface, 0, SS.length(), 0);
		toolbar.setTitle(SS);
		toolbar.setTitleTextColor(Color.WHITE);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view)
			{
				finish();
			}

		});

		saveText = (TextView)findViewById(R.id.finalSave);
		saveText.setTypeface(typeface);

		wallpaperText  = (TextView)findViewById(R.id.finalWallpaper);
		wallpaperText.setTypeface(typeface);

		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		layout1 = (RelativeLayout)findViewById(R.id.rl1);
		layout2 = (RelativeLayout)findViewById(R.id.rl2);
		saveLayout = (RelativeLayout)findViewById(R.id.rl3);
		wallpaperLayout = (RelativeLayout)findViewById(R.id.rl4);
		gridContainer = (LinearLayout)findViewById(R.id.ll1);
		mainImage=(ImageView) findViewById(R.id.image1);
		saveIcon=(ImageView) findViewById(R.id.image2);
		wallpaperIcon=(ImageView) findViewById(R.id.image3);
		// The preview spans the full width and half the screen height.
		mainImage.getLayoutParams().width=screenWidth;
		mainImage.getLayoutParams().height=screenHeight/2;
		// Square icons, each an eighth of the screen width.
		saveIcon.getLayoutParams().width=screenWidth/8;
		saveIcon.getLayoutParams().height=screenWidth/8;
		wallpaperIcon.getLayoutParams().width=screenWidth/8;
		wallpaperIcon.getLayoutParams().height=screenWidth/8;
		// Decoded once here; saveImage() and wallPaper() both reuse this bitmap.
		bitmap = BitmapFactory.decodeFile(Edit.savedPath);
		mainImage.setImageBitmap(bitmap);

		appGrid = (GridView)findViewById(R.id.gridview1);
		// The grid takes nine tenths of the width and a third of the height, so a 1080 by 1920
		// screen gives 972 by 640.
		gridContainer.getLayoutParams().width = screenWidth - screenWidth/10;
		gridContainer.getLayoutParams().height = screenHeight/3;
		String appName="";
		packageManager = getPackageManager();
		// Entries are added in the order this list returns packages, so the order of the three
		// apps in the grid is not fixed.
		installedPackages = packageManager.getInstalledPackages(PackageManager.GET_META_DATA);

		try
		{
			for(int i=0;i<installedPackages.size();i++)
			{
				PackageInfo packageInfo=installedPackages.get(i);
				try
				{
					Log.i("Package Name:=",packageInfo.packageName+"");
					if(whatsAppAdded==0)
					{
						if(whatsAppPackage.equals(packageInfo.packageName))
						{
							appName="Whatsapp";
							int drawableRes = R.drawable.whatsup;

							selectedTarget = new ShareTarget();
							selectedTarget.setAppName(appName);
							selectedTarget.setDrawable(drawableRes);
							selectedTarget.setPackName(whatsAppPackage);
							shareTargets.add(selectedTarget);

							whatsAppAdded=1;
						}
					}
					if(googlePlusAdded==0)
					{
						if(googlePlusPackage.equals(packageInfo.packageName))
						{
							appName="Google+";
							int drawableRes = R.drawable.googleplus;
							selectedTarget = new ShareTarget();
							selectedTarget.setAppName(appName);
							selectedTarget.setDrawable(drawableRes);
							selectedTarget.setPackName(googlePlusPackage);
							shareTargets.add(selectedTarget);
							googlePlusAdded=1;
						}
					}
					if(facebookAdded==0)
					{
						if(facebookPackage.equals(packageInfo.packageName))
						{
							appName="Facebook";
							int drawableRes = R.drawable.facebook;
							selectedTarget = new ShareTarget();
							selectedTarget.setAppName(appName);
							selectedTarget.setDrawable(drawableRes);
							selectedTarget.setPackName(facebookPackage);
							shareTargets.add(selectedTarget);
							facebookAdded=1;
						}
					}
				}catch(NullPointerException e){
					e.printStackTrace();
				}
			}
			// The "More" entry is appended after the loop, so it comes last; it is left out only
			// if an exception escapes the loop.
			appName="More";
			int drawableRes = R.drawable.more;
			selectedTarget = new ShareTarget();
			selectedTarget.setAppName(appName);
			selectedTarget.setDrawable(drawableRes);
			shareTargets.add(selectedTarget);
		}catch(Exception e)
		{
			e.printStackTrace();
		}


		AppAdapter adapter = new AppAdapter(FinalActivity.this, shareTargets,packageManager,screenWidth,screenHeight);
		appGrid.setAdapter(adapter);

		appGrid.setOnItemClickListener(new GridView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The entry is matched by display name, since "More" has no package to target.
				if(shareTargets.get(position).getAppName().equals("More"))
				{
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.putExtra(Intent.EXTRA_SUBJECT, "Text");
					intent.putExtra(Intent.EXTRA_TEXT,shareText);
					intent.setType("image/*");
					intent.putExtra(Intent.EXTRA_STREAM, sharedImageUri());
					try {
						startActivity(Intent.createChooser(intent, "Share via"));
					} catch (Exception ex) {
						Toast.makeText(getApplicationContext(), "Unable to share the image", Toast.LENGTH_SHORT).show();
					}
				}
				else{
					share(position);
				}
			}
		});

		saveLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view)
			{
				saveImage();
			}
		});
		wallpaperLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view)
			{
				wallPaper();
			}
		});

		// The app folder on external storage, named after the app, is created here if missing;
		// saveImage() writes into it.
		appFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"+ getResources().getString(R.string.app_name));
		if(!appFolder.exists()){appFolder.mkdirs();}

		photoFile = new File(appFolder,System.currentTimeMillis() + "locketphoto.jpg");
	}
	/** Edit's picture as other apps get it: a file:// URI before Android 7, the FileProvider's after. */
	Uri sharedImageUri() {
		// The FileProvider branch needs a provider declared with the authority package name plus
		// ".provider"; without one, getUriForFile throws.
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.parse("file://" + Edit.savedPath) : FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(Edit.savedPath));
	}
	public void share(int position){
		String appName= shareTargets.get(position).getAppName();
		Intent intent=new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_STREAM, sharedImageUri());
		// setPackage limits the chooser to that one app's activities, so only its share screens
		// appear.
		intent.setPackage(shareTargets.get(position).getPackName());
		if (intent != null) {
			startActivity(Intent.createChooser(intent, "share image using " + shareTargets.get(position).getAppName()));
		}
	}

	public void wallPaper() {

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;

		// The bitmap is stretched to exactly the display's pixel size, so the picture's aspect
		// ratio is not kept.
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

		WallpaperManager wpm = WallpaperManager.getInstance(FinalActivity.this);
		// One offset step and desired dimensions equal to the screen ask the launcher for a
		// single, non-scrolling page the size of the display.
		wpm.setWallpaperOffsetSteps(1, 1);
		wpm.suggestDesiredDimensions(width, height);

		try {
			// setBitmap throws IOException when the wallpaper cannot be set, and the catch then
			// shows the failure toast.
			wpm.setBitmap(scaledBitmap);

			Toast.makeText(getApplicationContext(), "Wallpaper successfully updated", Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Wallpaper not updated", Toast.LENGTH_SHORT).show();
		}
	}
}
