/*
 * Base for activities that colours the navigation bar with the Material SURFACE_2 elevation colour
 * for this context before the normal AppCompat setup runs.
 */
package com.ixriro.iflydown.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.elevation.SurfaceColors;

public abstract class BaseActivity extends AppCompatActivity {
  @Override
  public void onCreate(final Bundle savedInstanceState) {
    getWindow().setNavigationBarColor(SurfaceColors.SURFACE_2.getColor(this));
    super.onCreate(savedInstanceState);
  }
}
