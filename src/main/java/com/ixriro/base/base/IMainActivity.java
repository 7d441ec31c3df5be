/*
 * Activity base whose bottom-navigation hide, show, enable and disable hooks do nothing unless a
 * subclass overrides them.
 */
package com.ixriro.base.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * MainActivity Base
 *
 */
public abstract class IMainActivity extends AppCompatActivity {
    
    public void hideBottomNavigation() {
    }

    public void showBottomNavigation() {
    }

    public void enableBottomNavigation() {
    }

    public void disableBottomNavigation() {
    }
}
