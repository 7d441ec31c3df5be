/*
 * One test inflates each layout in its table through DataBindingUtil with the app theme. For each
 * layout it checks two things: the binding object is exactly the listed Impl class, and the same
 * binding can be found again from its root view. A layout that is mapped to another class fails
 * the first assertSame.
 */
package com.ixriro.iflydown;

import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    @Test
    public void everyDataBindingLayoutInflatesIntoItsImplThroughTheMergedMapper() {
        // The themed wrapper lets layouts that use theme attributes inflate as they would in the
        // app.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_IFlyDown));
        // Each row pairs a layout id with the binding class it must produce; a layout is covered
        // only if it has a row here.
        Object[][] layouts = {
                {R.layout.activity_account, ActivityAccountBindingImpl.class},
                {R.layout.activity_current_version, ActivityCurrentVersionBindingImpl.class},
                {R.layout.activity_fragment_container, ActivityFragmentContainerBindingImpl.class},
                {R.layout.activity_loacal_video_details, ActivityLoacalVideoDetailsBindingImpl.class},
                {R.layout.activity_more_format, ActivityMoreFormatBindingImpl.class},
                {R.layout.activity_real_main, ActivityRealMainBindingImpl.class},
                {R.layout.activity_splash, ActivitySplashBindingImpl.class},
                {R.layout.activity_video_details, ActivityVideoDetailsBindingImpl.class},
                {R.layout.activity_webview, ActivityWebviewBindingImpl.class},
                {R.layout.fragment_home_wrapper, FragmentHomeWrapperBindingImpl.class},
        };
        for (Object[] layout : layouts) {
            // Inflated with no parent and not attached, so the binding's root is the layout's own
            // top view.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) layout[0], null, false);
            assertSame(layout[1], binding.getClass());
            // The same instance must come back from the root, which shows the root was tied to its
            // binding at inflation.
            assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        }
    }
}
