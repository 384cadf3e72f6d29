/*
 * Shows a portrait splash layout for four seconds, then opens MainActivity on Honeycomb and newer
 * or MainActivityLowDevice on older systems and finishes itself so it is left off the back stack.
 */
package com.midevex.locketphotoframes;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

@SuppressLint("NewApi")
public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            // Below Lollipop the title bar is removed and the window made fullscreen;
            // requestWindowFeature has to come before setContentView.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            setContentView(R.layout.splash_screen);

            // The Handler is bound to the main thread's looper, and the 4000L delay is in
            // milliseconds.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SplashScreen.this, MainActivityLowDevice.class);
                        startActivity(intent);
                    }

                    // finish runs after either start, so pressing back on the next screen does not
                    // return here.
                    finish();
                }
            }, 4000L);
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        //Nothing Happen on back press in splash screen
    }
}
