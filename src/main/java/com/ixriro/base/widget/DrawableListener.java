/*
 * Groups four single-method callback interfaces, one each for a view's left, right, top and bottom
 * drawable, each receiving the view.
 */
package com.ixriro.base.widget;

import android.view.View;

public class DrawableListener {
    public interface DrawableLeftListener {
        public void drawableLeftListener(View v);
    }

    public interface DrawableRightListener {
        public void drawableRightListener(View v);
    }

    public interface DrawableTopListener {
        public void drawableTopListener(View v);
    }

    public interface DrawableBottomListener {
        public void drawableBottomListener(View v);
    }
}
