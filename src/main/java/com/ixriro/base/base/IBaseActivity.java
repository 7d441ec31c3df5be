package com.ixriro.base.base;

import android.view.View;

/**
 * Activity contract that splits setup into view, listeners, data and observer steps.
 */
public interface IBaseActivity extends IView {
    void showToast(String msg);

    void showToastLong(String msg);

    /**
     * Initialize view
     */
    void initView(View view);

    /**
     * Initialize listeners of view
     */
    void initViewListener();

    /**
     * Initialize data
     */
    void initData();

    /**
     * Initialize Observe
     */
    void initObserver();
}
