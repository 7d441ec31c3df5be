/*
 * Layout-change listener shared by three owners, with classId choosing the behaviour. A SearchView
 * resizes and offsets its suggestion drop-down to follow the anchor view. A navigation bar item
 * re-fits its badge to the icon. A tooltip drawable records the view's screen x and visible window
 * frame into its own fields.
 */
package androidx.appcompat.widget;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.ixriro.iflydown.R;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.tooltip.TooltipDrawable;

public final class SearchView$4 implements View.OnLayoutChangeListener {
    public final int classId;
    public final Object owner;

    public SearchView$4(Object obj, int i) {
        this.classId = i;
        this.owner = obj;
    }

    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int i9 = 0;
        int i10 = this.classId;
        Object obj = this.owner;
        switch (i10) {
            case 0:
                SearchView searchView = (SearchView) obj;
                View view2 = searchView.mDropDownAnchor;
                // This waits until the anchor has a real width, so the drop-down is never sized
                // from a view that has not been laid out.
                if (view2.getWidth() > 1) {
                    Resources resources = searchView.getContext().getResources();
                    int paddingLeft = searchView.mSearchPlate.getPaddingLeft();
                    Rect rect = new Rect();
                    boolean isLayoutRtl = ViewUtils.isLayoutRtl(searchView);
                    // When the view is iconified by default, an icon width plus text padding from
                    // dimension resources is added, so the list extends left by that amount.
                    if (searchView.mIconifiedByDefault) {
                        i9 = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width) + resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left);
                    }
                    AutoCompleteTextView autoCompleteTextView = searchView.mSearchSrcTextView;
                    autoCompleteTextView.getDropDownBackground().getPadding(rect);
                    // Example in left-to-right layout: plate padding 8, background padding 4 on
                    // each side, icon room 48 and anchor width 300 give an offset of 8 - 52 = -44
                    // and a width of 4 + 4 + 300 + 48 - 8 = 348.
                    autoCompleteTextView.setDropDownHorizontalOffset(isLayoutRtl ? -rect.left : paddingLeft - (rect.left + i9));
                    autoCompleteTextView.setDropDownWidth((rect.right + rect.left) + view2.getWidth() + i9 - paddingLeft);
                    return;
                }
                return;
            case 1:
                NavigationBarItemView navigationBarItemView = (NavigationBarItemView) obj;
                // 0 is View.VISIBLE, so a hidden icon or a missing badge leaves the badge
                // untouched.
                if (navigationBarItemView.icon.getVisibility() == 0) {
                    BadgeDrawable badgeDrawable = navigationBarItemView.badgeDrawable;
                    int i12 = badgeDrawable == null ? 0 : 1;
                    if (i12 != 0) {
                        Rect rect2 = new Rect();
                        View view3 = navigationBarItemView.icon;
                        // The badge takes the icon's own drawing rectangle as its bounds, and is
                        // then anchored to the icon with a null parent.
                        view3.getDrawingRect(rect2);
                        badgeDrawable.setBounds(rect2);
                        badgeDrawable.updateBadgeCoordinates(view3, null);
                        return;
                    }
                    return;
                }
                return;
            default:
                TooltipDrawable tooltipDrawable = (TooltipDrawable) obj;
                int i13 = TooltipDrawable.$r8$clinit;
                tooltipDrawable.getClass();
                int[] iArr = new int[2];
                // The screen x and the display frame are both refreshed on every layout change of
                // the view.
                view.getLocationOnScreen(iArr);
                tooltipDrawable.locationOnScreenX = iArr[0];
                view.getWindowVisibleDisplayFrame(tooltipDrawable.displayFrame);
                return;
        }
    }
}
