/*
 * Maps this module's layout resources to their generated data-binding classes. A layout id is
 * first turned into a small internal index through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag,
 * which must be the exact "layout/<name>_0" string, then decides which binding class is built.
 * getLayoutId goes the other way, from such a tag string back to the layout id, through the
 * InnerLayoutIdLookup map. collectDependencies names two further mappers for the data-binding
 * library to use alongside this one.
 */
package com.ixriro.iflydown;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixriro.iflydown.databinding.ActivityAccountBindingImpl;
import com.ixriro.iflydown.databinding.ActivityCurrentVersionBindingImpl;
import com.ixriro.iflydown.databinding.ActivityFragmentContainerBindingImpl;
import com.ixriro.iflydown.databinding.ActivityLoacalVideoDetailsBindingImpl;
import com.ixriro.iflydown.databinding.ActivityMoreFormatBindingImpl;
import com.ixriro.iflydown.databinding.ActivityRealMainBindingImpl;
import com.ixriro.iflydown.databinding.ActivitySplashBindingImpl;
import com.ixriro.iflydown.databinding.ActivityVideoDetailsBindingImpl;
import com.ixriro.iflydown.databinding.ActivityWebviewBindingImpl;
import com.ixriro.iflydown.databinding.FragmentHomeWrapperBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values run from 1 to 10, each selecting one case in getDataBinder.
     * SparseIntArray.get returns 0 for a missing key, and the code treats that as a layout it does
     * not handle.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    @Override
    public final List collectDependencies() {
        // The capacity of 2 matches the two mappers added below: the base-adapters mapper and the
        // com.ixriro.base module mapper.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.ixriro.base.DataBinderMapperImpl());
        return arrayList;
    }

    static {
        // Each index here must stay in step with a case in getDataBinder and a tag key in
        // InnerLayoutIdLookup. An index without a case falls to default, and the method then
        // returns null.
        SparseIntArray sparseIntArray = new SparseIntArray(10);
        INTERNAL_LAYOUT_ID_LOOKUP = sparseIntArray;
        sparseIntArray.put(R.layout.activity_account, 1);
        sparseIntArray.put(R.layout.activity_current_version, 2);
        sparseIntArray.put(R.layout.activity_fragment_container, 3);
        sparseIntArray.put(R.layout.activity_loacal_video_details, 4);
        sparseIntArray.put(R.layout.activity_more_format, 5);
        sparseIntArray.put(R.layout.activity_real_main, 6);
        sparseIntArray.put(R.layout.activity_splash, 7);
        sparseIntArray.put(R.layout.activity_video_details, 8);
        sparseIntArray.put(R.layout.activity_webview, 9);
        sparseIntArray.put(R.layout.fragment_home_wrapper, 10);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id from another module gives 0, skips the whole block and ends in the null
        // return.
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (internalId > 0) 
        {
            // For a known layout a missing tag throws rather than returning null, because the tag
            // alone decides which binding is built.
            Object tag = view.getTag();
            if (tag == null) 
            {
                throw new RuntimeException("view must have a tag");
            }
            // Example: R.layout.activity_splash looks up 7. Only the tag
            // "layout/activity_splash_0" then builds an ActivitySplashBindingImpl, and any other
            // tag throws IllegalArgumentException naming activity_splash.
            switch (internalId) 
            {
                case 1:
                    if ("layout/activity_account_0".equals(tag)) 
                    {
                        return new ActivityAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_current_version_0".equals(tag)) 
                    {
                        return new ActivityCurrentVersionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_current_version is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_fragment_container_0".equals(tag)) 
                    {
                        return new ActivityFragmentContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_fragment_container is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_loacal_video_details_0".equals(tag)) 
                    {
                        return new ActivityLoacalVideoDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_loacal_video_details is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_more_format_0".equals(tag)) 
                    {
                        return new ActivityMoreFormatBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_more_format is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_real_main_0".equals(tag)) 
                    {
                        return new ActivityRealMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_real_main is invalid. Received: " + tag);
                case 7:
                    if ("layout/activity_splash_0".equals(tag)) 
                    {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                case 8:
                    if ("layout/activity_video_details_0".equals(tag)) 
                    {
                        return new ActivityVideoDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_details is invalid. Received: " + tag);
                case 9:
                    if ("layout/activity_webview_0".equals(tag)) 
                    {
                        return new ActivityWebviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                case 10:
                    if ("layout/fragment_home_wrapper_0".equals(tag)) 
                    {
                        return new FragmentHomeWrapperBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_wrapper is invalid. Received: " + tag);
                // Every stored index from 1 to 10 has a case above, so this branch is taken only
                // if the lookup gains an index with no case, and the method then returns null.
                default:
                    break;
            }
        }
        // Also the result for any layout missing from INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) 
    {
        // A null tag gives 0, the same value as an unknown tag, so a caller cannot tell the two
        // apart.
        if (tag == null) 
        {
            return 0;
        }
        // Example: "layout/activity_webview_0" yields R.layout.activity_webview. The map is raw,
        // so the boxed value is cast back to Integer here.
        Integer num = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
        if (num != null) 
        {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) 
    {
        // Multi-view form, for layouts with several root views. This mapper builds no binding
        // here. It returns null when there are no views, when the layout is unknown, or when the
        // first view has a tag. It throws only for a known layout whose first view has no tag.
        if (views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) 
        {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No layout of this module declares variables, so no BR id has a name here.
        return null;
    }

    /**
     * Keeps the tag-to-layout table in a nested class, so the HashMap is built only when
     * getLayoutId first reads it with a non-null tag.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Raw map from tag string to boxed R.layout id, with one entry for each of the ten layouts
         * in INTERNAL_LAYOUT_ID_LOOKUP.
         */
        public static final HashMap sKeys = new HashMap(10);

        static {
            sKeys.put("layout/activity_account_0", R.layout.activity_account);
            sKeys.put("layout/activity_current_version_0", R.layout.activity_current_version);
            sKeys.put("layout/activity_fragment_container_0", R.layout.activity_fragment_container);
            sKeys.put("layout/activity_loacal_video_details_0", R.layout.activity_loacal_video_details);
            sKeys.put("layout/activity_more_format_0", R.layout.activity_more_format);
            sKeys.put("layout/activity_real_main_0", R.layout.activity_real_main);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_video_details_0", R.layout.activity_video_details);
            sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
            sKeys.put("layout/fragment_home_wrapper_0", R.layout.fragment_home_wrapper);
        }
    }
}
