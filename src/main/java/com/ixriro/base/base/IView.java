/*
 * Contract for views that can show and dismiss a loading indicator.
 */
package com.ixriro.base.base;

public interface IView {

    void showLoading();

    void dismissLoading();
}
