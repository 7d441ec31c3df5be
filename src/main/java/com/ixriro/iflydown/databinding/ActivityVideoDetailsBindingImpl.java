/*
 * Maps the video-details layout's views into the typed fields of its binding superclass and tracks
 * whether a rebind is pending. The static table assigns each view id a slot, and `mapBindings`
 * fills a 14-slot array from the root. The private constructor then casts each slot to the type
 * the superclass constructor expects. No variables or observable fields are bound, so the dirty
 * flag only records that a rebind was requested, and `executeBindings` just clears it.
 */
package com.ixriro.iflydown.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixriro.iflydown.R;

// CHECKSTYLE:OFF
public class ActivityVideoDetailsBindingImpl extends ActivityVideoDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 13 are assigned here. Slot 0 is not in the table; it ends up as
        // `clContainer`.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.nestedScrollView, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_author, 5);
        sViewsWithIds.put(R.id.btn_download, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
        sViewsWithIds.put(R.id.tv_next_play, 8);
        sViewsWithIds.put(R.id.up_next_recyclerview, 9);
        sViewsWithIds.put(R.id.loadingProgressBar, 10);
        sViewsWithIds.put(R.id.errorLayout, 11);
        sViewsWithIds.put(R.id.tvError, 12);
        sViewsWithIds.put(R.id.btnRetry, 13);
    }

    public ActivityVideoDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 14 is the slot count: the highest table index, 13, plus slot 0. It must grow if an id
        // with a higher slot is added to the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14,
                sIncludes, sViewsWithIds));
    }
    private ActivityVideoDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass constructor's parameter order, not slot order. For example,
        // `bindings[6]` (`btn_download`) is passed first and `bindings[13]` (`btnRetry`) second.
        // The 0 is the local field count, which is why `onFieldChange` has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.ixriro.iflydown.player.video.SampleCoverVideo) bindings[2]
            );
        // Clears the plain tag on the slot-0 container before `setRootTag` registers this binding
        // on the root. `invalidateAll` then schedules the first rebind.
        this.clContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Narrows the flags to the single dirty bit 0x1 and asks the framework to schedule
     * `executeBindings`.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from the time `invalidateAll` sets a bit until `executeBindings` zeroes the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and value and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags; there are no expressions to evaluate or views to update.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
// CHECKSTYLE:ON
