package com.ixriro.base.base;

import android.view.View;

/**
 * Same contract as IBaseActivity, plus onSwitchTab for when the fragment's tab comes into view.
 */
public interface IBaseFragment extends IView {
    void showToast(String msg);

    void showToastLong(String msg);

    /**
     * Initialize view
     */
    void initView(View rootView);

    /**
     * Initialize listeners of view
     */
    void initViewListener();

    /**
     * Initialize Data
     */
    void initData();

    /**
     * Initialize observe
     */
    void initObserver();

    /**
     * onTab be show
     */
    void onSwitchTab();
}
