/*
 * An empty AppCompatActivity that adds no behavior to its base class.
 */
package com.midevex.locketphotoframes.apps;

import androidx.appcompat.app.AppCompatActivity;

public class AllAppsActivity extends AppCompatActivity {
}
