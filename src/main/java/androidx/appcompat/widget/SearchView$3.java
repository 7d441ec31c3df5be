/*
 * Focus listener shared by two owners, with classId picking the behaviour: a SearchView relays the
 * change to its query focus listener, while leanback video controls move their ripple indicator
 * under a child that gains focus.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.view.ViewGroup;

import com.devbrackets.android.exomedia.ui.widget.VideoControlsLeanback;
import com.devbrackets.android.exomedia.ui.widget.VideoControlsLeanback$RippleTranslateAnimation;

public final class SearchView$3 implements View.OnFocusChangeListener {
    public final int classId;
    public final ViewGroup owner;

    public SearchView$3(ViewGroup viewGroup, int i) {
        this.classId = i;
        this.owner = viewGroup;
    }

    public final void onFocusChange(View view, boolean z) {
        int i = this.classId;
        ViewGroup viewGroup = this.owner;
        switch (i) {
            case 0:
                // The SearchView itself is reported as the source view, and nothing happens when
                // no listener is registered.
                SearchView searchView = (SearchView) viewGroup;
                View.OnFocusChangeListener onFocusChangeListener = searchView.mOnQueryTextFocusChangeListener;
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(searchView, z);
                    return;
                }
                return;
            default:
                if (z) {
                    int[] iArr = new int[2];
                    view.getLocationOnScreen(iArr);
                    // The x is saved here because iArr is reused for the indicator's location.
                    // Example: a view at x 300 and 100 wide, with an indicator 140 wide at x 50,
                    // gives 300 - 20 - 50 = 230, which centres the indicator over the view.
                    int i2 = iArr[0];
                    VideoControlsLeanback videoControlsLeanback = (VideoControlsLeanback) viewGroup;
                    videoControlsLeanback.rippleIndicator.getLocationOnScreen(iArr);
                    videoControlsLeanback.rippleIndicator.startAnimation(new VideoControlsLeanback$RippleTranslateAnimation(videoControlsLeanback, (i2 - ((videoControlsLeanback.rippleIndicator.getWidth() - view.getWidth()) / 2)) - iArr[0]));
                    return;
                }
                return;
        }
    }
}
