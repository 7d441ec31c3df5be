/*
 * Abstract ViewModel base bound to the application stored by BaseApp, so BaseApp.onCreate must run
 * first.
 */
package com.ixriro.base.base;

import androidx.lifecycle.AndroidViewModel;

import com.ixriro.base.BaseApp$Companion;

/**
 * Base ViewModel
 *
 */
public abstract class BaseViewModel extends AndroidViewModel {

    public BaseViewModel() {
        super(BaseApp$Companion.getAppContext());
    }

    /**
     * Activity start to do
     */
    public abstract void start();
}
