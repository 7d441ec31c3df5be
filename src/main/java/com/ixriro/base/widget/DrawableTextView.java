/*
 * Reads a width and a height for each side once in the constructor, falling back to one shared
 * size. It then sets matching bounds on the compound drawables that TextView has already taken
 * from XML. During touch handling it remembers which drawable an ACTION_DOWN hit and keeps the
 * rest of that gesture from TextView. A listener runs only if the finger lifts over the same
 * drawable. findTouchedSide rebuilds each drawable's position from padding and bounds the way
 * TextView lays them out, so hit areas follow whatever bounds the drawables hold. Drawables set
 * later in code keep the bounds their caller gave them.
 */
package com.ixriro.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixriro.iflydown.R;

/**
 * TextView whose compound drawables can be sized from XML and clicked one side at a time.
 * A touch that starts and ends on a compound drawable calls that side's listener; any other
 * touch is handled as usual, so a plain click listener still works.
 * <p>
 * The attributes are read through the linked R.styleable.DrawableTextView (res/values/attrs.xml).
 * The literal 0x7f04.... ids in com.ixriro.base.R$styleable cannot be given to attributes by
 * aapt 1, which always numbers attributes with type 0x01.
 */
public class DrawableTextView extends AppCompatTextView {
    // Sides in the order of getCompoundDrawables()
    private static final int LEFT = 0;
    /**
     * These constants index drawableWidths, drawableHeights and the arrays returned by
     * getCompoundDrawables.
     */
    private static final int TOP = 1;
    private static final int RIGHT = 2;
    private static final int BOTTOM = 3;
    private static final int NONE = -1;

    // 0 keeps the drawable's intrinsic size on that axis
    private final int[] drawableWidths = new int[4];
    /**
     * Sizes are in pixels, indexed by side.
     */
    private final int[] drawableHeights = new int[4];

    /**
     * A null listener makes its side ignore touches: findTouchedSide skips it, so presses there
     * reach normal TextView handling.
     */
    private DrawableListener.DrawableLeftListener drawableLeftListener;
    private DrawableListener.DrawableRightListener drawableRightListener;
    private DrawableListener.DrawableTopListener drawableTopListener;
    private DrawableListener.DrawableBottomListener drawableBottomListener;

    // Side under the current gesture's ACTION_DOWN, or NONE
    private int touchedSide = NONE;

    public DrawableTextView(@NonNull Context context) {
        // With no attributes, sizes come only from the default style.
        this(context, null);
    }

    public DrawableTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // textViewStyle as the default attribute keeps the theme's TextView styling, as the
        // platform TextView does.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView, defStyleAttr, 0);
        try {
            // allDrawableSize is the fallback for every axis of every side. With allDrawableSize
            // 20px and leftDrawableWidth 30px, the left drawable is 30 by 20 and each other side
            // is 20 by 20.
            int size = a.getDimensionPixelSize(R.styleable.DrawableTextView_allDrawableSize, 0);
            drawableWidths[LEFT] = a.getDimensionPixelSize(R.styleable.DrawableTextView_leftDrawableWidth, size);
            drawableHeights[LEFT] = a.getDimensionPixelSize(R.styleable.DrawableTextView_leftDrawableHeight, size);
            drawableWidths[TOP] = a.getDimensionPixelSize(R.styleable.DrawableTextView_topDrawableWidth, size);
            drawableHeights[TOP] = a.getDimensionPixelSize(R.styleable.DrawableTextView_topDrawableHeight, size);
            drawableWidths[RIGHT] = a.getDimensionPixelSize(R.styleable.DrawableTextView_rightDrawableWidth, size);
            drawableHeights[RIGHT] = a.getDimensionPixelSize(R.styleable.DrawableTextView_rightDrawableHeight, size);
            drawableWidths[BOTTOM] = a.getDimensionPixelSize(R.styleable.DrawableTextView_bottomDrawableWidth, size);
            drawableHeights[BOTTOM] = a.getDimensionPixelSize(R.styleable.DrawableTextView_bottomDrawableHeight, size);
        } finally {
            // Recycled in finally, so the TypedArray goes back to its pool even if a lookup
            // throws.
            a.recycle();
        }
        // Runs after super, which has already applied the XML drawables; drawables set afterwards
        // are not resized here.
        applyDrawableSizes();
    }

    /**
     * A listener may be set at any time. It counts from the next ACTION_DOWN, because
     * findTouchedSide checks it then.
     */
    public void setDrawableLeftListener(DrawableListener.DrawableLeftListener listener) {
        this.drawableLeftListener = listener;
    }

    public void setDrawableRightListener(DrawableListener.DrawableRightListener listener) {
        this.drawableRightListener = listener;
    }

    public void setDrawableTopListener(DrawableListener.DrawableTopListener listener) {
        this.drawableTopListener = listener;
    }

    public void setDrawableBottomListener(DrawableListener.DrawableBottomListener listener) {
        this.drawableBottomListener = listener;
    }

    /**
     * Gives the drawables set from XML the sizes of the attributes. Start and end drawables
     * take the left and right sizes.
     */
    private void applyDrawableSizes() {
        boolean sized = false;
        for (int side = LEFT; side <= BOTTOM; side++) {
            // Any nonzero width or height on any side means at least one drawable may need new
            // bounds; with none, the drawables are left alone.
            sized |= drawableWidths[side] != 0 || drawableHeights[side] != 0;
        }
        if (!sized) {
            return;
        }
        Drawable[] relative = getCompoundDrawablesRelative();
        // When a start or end drawable exists, all four are set back through the relative setter,
        // so start and end still follow the layout direction.
        if (relative[0] != null || relative[2] != null) {
            setCompoundDrawablesRelative(resize(relative[0], LEFT), resize(relative[1], TOP),
                    resize(relative[2], RIGHT), resize(relative[3], BOTTOM));
        } else {
            Drawable[] drawables = getCompoundDrawables();
            // setCompoundDrawables uses the bounds the drawables already carry, unlike the
            // WithIntrinsicBounds variants, so the sizes from resize take effect.
            setCompoundDrawables(resize(drawables[LEFT], LEFT), resize(drawables[TOP], TOP),
                    resize(drawables[RIGHT], RIGHT), resize(drawables[BOTTOM], BOTTOM));
        }
    }

    /**
     * Sets the bounds of one side's drawable. An axis without a size keeps the intrinsic size,
     * or follows the drawable's aspect ratio when the other axis has one.
     */
    private Drawable resize(@Nullable Drawable drawable, int side) {
        if (drawable == null) {
            return null;
        }
        int width = drawableWidths[side];
        int height = drawableHeights[side];
        // With neither axis sized, the drawable's bounds stay as they are.
        if (width == 0 && height == 0) {
            return drawable;
        }
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        if (width == 0) {
            // Height 48 on a 24 by 12 drawable gives width 48*24/12 = 96. A drawable with no
            // intrinsic size reports -1, so its box becomes square, 48 by 48.
            width = intrinsicWidth > 0 && intrinsicHeight > 0 ? height * intrinsicWidth / intrinsicHeight : height;
        } else if (height == 0) {
            // Integer division drops fractions. Width 50 on a 24 by 36 drawable gives 50*36/24 =
            // 75, and width 10 on a 3 by 4 drawable gives 13, not 13.3.
            height = intrinsicWidth > 0 && intrinsicHeight > 0 ? width * intrinsicHeight / intrinsicWidth : width;
        }
        // The origin is 0,0 because TextView moves each drawable into place when it draws.
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A press on a drawable with a listener claims the gesture. Returning true without
                // calling super gives TextView no press state, click or long click for it.
                touchedSide = findTouchedSide(event.getX(), event.getY());
                if (touchedSide != NONE) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchedSide != NONE) {
                    // Moves inside a claimed gesture are kept from super, which never saw its
                    // DOWN.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchedSide != NONE) {
                    // Cleared before the listener runs, so a listener that throws leaves no side
                    // behind for the next gesture.
                    int side = touchedSide;
                    touchedSide = NONE;
                    // Lifting outside the pressed drawable cancels the tap, as on a button.
                    // Lifting over another side's drawable also calls nothing.
                    if (findTouchedSide(event.getX(), event.getY()) == side) {
                        notifyListener(side);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (touchedSide != NONE) {
                    // A cancelled claimed gesture ends without a callback and is still kept from
                    // super.
                    touchedSide = NONE;
                    return true;
                }
                break;
            default:
                break;
        }
        // Gestures that began off the drawables reach TextView, so clicks, long clicks and text
        // selection work as usual.
        return super.onTouchEvent(event);
    }

    /**
     * The side whose drawable (as drawn by TextView) contains the point and has a listener, or
     * NONE.
     */
    private int findTouchedSide(float x, float y) {
        // Uses the left and right slots, so start and end drawables are tested on the side where
        // they are drawn.
        Drawable[] drawables = getCompoundDrawables();
        int width = getWidth();
        int height = getHeight();
        // Left and right drawables are centred in the space between the top and bottom ones.
        int vspace = height - getCompoundPaddingBottom() - getCompoundPaddingTop();
        // Top and bottom drawables are centred in the space between the left and right ones.
        int hspace = width - getCompoundPaddingRight() - getCompoundPaddingLeft();

        // Sides are tested left, right, top, bottom; where hit boxes overlap, the earlier side
        // wins.
        Drawable left = drawables[LEFT];
        if (left != null && drawableLeftListener != null) {
            int w = left.getBounds().width();
            int h = left.getBounds().height();
            // Height 100 with compound padding 10 at top and bottom and a drawable 24 high gives
            // vspace 80 and top = 10 + (80 - 24) / 2 = 38.
            int top = getCompoundPaddingTop() + (vspace - h) / 2;
            // Uses plain left padding because compound padding left also includes the drawable and
            // its gap.
            if (contains(x, y, getPaddingLeft(), top, w, h)) {
                return LEFT;
            }
        }
        Drawable right = drawables[RIGHT];
        if (right != null && drawableRightListener != null) {
            int w = right.getBounds().width();
            int h = right.getBounds().height();
            int top = getCompoundPaddingTop() + (vspace - h) / 2;
            // Width 300, right padding 16 and a drawable 24 wide give an x range of 260 to 284.
            if (contains(x, y, width - getPaddingRight() - w, top, w, h)) {
                return RIGHT;
            }
        }
        Drawable top = drawables[TOP];
        if (top != null && drawableTopListener != null) {
            int w = top.getBounds().width();
            int h = top.getBounds().height();
            int leftEdge = getCompoundPaddingLeft() + (hspace - w) / 2;
            // The top drawable starts at the plain top padding, for the same reason as the left
            // one.
            if (contains(x, y, leftEdge, getPaddingTop(), w, h)) {
                return TOP;
            }
        }
        Drawable bottom = drawables[BOTTOM];
        if (bottom != null && drawableBottomListener != null) {
            int w = bottom.getBounds().width();
            int h = bottom.getBounds().height();
            int leftEdge = getCompoundPaddingLeft() + (hspace - w) / 2;
            // The bottom drawable ends at the bottom padding; height 200, padding 8 and a drawable
            // 24 high give a y range of 168 to 192.
            if (contains(x, y, leftEdge, height - getPaddingBottom() - h, w, h)) {
                return BOTTOM;
            }
        }
        return NONE;
    }

    private static boolean contains(float x, float y, int left, int top, int width, int height) {
        // Both edges are inclusive, so the hit area is one pixel wider and taller than the bounds.
        return x >= left && x <= left + width && y >= top && y <= top + height;
    }

    /**
     * Each listener is checked again, since it may have been cleared between DOWN and UP.
     */
    private void notifyListener(int side) {
        switch (side) {
            case LEFT:
                if (drawableLeftListener != null) {
                    drawableLeftListener.drawableLeftListener(this);
                }
                break;
            case RIGHT:
                if (drawableRightListener != null) {
                    drawableRightListener.drawableRightListener(this);
                }
                break;
            case TOP:
                if (drawableTopListener != null) {
                    drawableTopListener.drawableTopListener(this);
                }
                break;
            case BOTTOM:
                if (drawableBottomListener != null) {
                    drawableBottomListener.drawableBottomListener(this);
                }
                break;
            default:
                break;
        }
    }
}
