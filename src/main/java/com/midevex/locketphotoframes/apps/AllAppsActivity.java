package com.midevex.locketphotoframes.apps;

import android.support.v7.app.AppCompatActivity;

public class AllAppsActivity extends AppCompatActivity {
}
