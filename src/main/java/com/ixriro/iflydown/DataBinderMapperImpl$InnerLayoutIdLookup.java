package com.ixriro.iflydown;

import androidx.compose.ui.unit.Density$_CC;

import java.util.HashMap;

public abstract class DataBinderMapperImpl$InnerLayoutIdLookup {
    /**
     * Reverse lookup from root-view tag to R.layout ID. The capacity of 10 matches the ten layouts
     * listed.
     */
    public static final HashMap sKeys = new HashMap(10);

    static {
        Density$_CC.m$1(R.layout.activity_account, sKeys, "layout/activity_account_0", R.layout.activity_current_version, "layout/activity_current_version_0", R.layout.activity_fragment_container, "layout/activity_fragment_container_0", R.layout.activity_loacal_video_details, "layout/activity_loacal_video_details_0");
        Density$_CC.m$1(R.layout.activity_more_format, sKeys, "layout/activity_more_format_0", R.layout.activity_real_main, "layout/activity_real_main_0", R.layout.activity_splash, "layout/activity_splash_0", R.layout.activity_video_details, "layout/activity_video_details_0");
        // These tag strings must stay identical to the ones compared in getDataBinder.
        sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
        sKeys.put("layout/fragment_home_wrapper_0", R.layout.fragment_home_wrapper);
    }
}
