package com.ixriro.iflydown;

import java.util.HashMap;

public abstract class DataBinderMapperImpl$InnerLayoutIdLookup {
    /**
     * Reverse lookup from root-view tag to R.layout ID. The capacity of 10 matches the ten layouts
     * listed.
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
        // These tag strings must stay identical to the ones compared in getDataBinder.
        sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
        sKeys.put("layout/fragment_home_wrapper_0", R.layout.fragment_home_wrapper);
    }
}
