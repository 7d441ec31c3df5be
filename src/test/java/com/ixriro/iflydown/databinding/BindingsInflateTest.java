/*
 * Finds every ViewBinding class compiled into this package by listing the .class files beside
 * ActivityMainBinding. It then inflates each one by reflection into a fresh FrameLayout, using an
 * inflater whose factory builds FragmentContainerView itself. Failures are collected instead of
 * thrown, so one run reports every broken layout. Three checks follow: there are no failures, more
 * than 100 bindings were found, and the set of inflated class names equals the set found. The last
 * check ties each Impl class to a base-class inflate that returned it.
 */
package com.ixriro.iflydown.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.ixriro.iflydown.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates every binding class of this package through its own static inflate method, so a
 * missing id or a view of the wrong class fails here. Data-binding Impl classes have no inflate of
 * their own; each must come back from its base class's inflate.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesThroughItsOwnInflate() throws Exception {
        // The app theme is applied so that theme attributes used in the layouts can resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_IFlyDown);
        // The factory is set on a clone, so it goes on this test's own inflater and not on the one
        // that LayoutInflater.from hands out for the context.
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        inflater.setFactory2(new FragmentContainerFactory());

        String pkg = ActivityMainBinding.class.getPackage().getName();
        // The main classes' folder of the package (test-classes holds this test under the same name).
        File dir = new File(ActivityMainBinding.class.getResource("ActivityMainBinding.class").toURI())
                .getParentFile();
        Set<String> bindings = new TreeSet<>();
        Set<String> inflated = new TreeSet<>();
        List<String> failures = new ArrayList<>();
        for (String file : dir.list()) {
            // Names containing $ belong to nested or anonymous classes, so only top-level classes
            // are candidates.
            if (!file.endsWith(".class") || file.contains("$")) {
                continue;
            }
            // The six characters removed are the .class suffix, which leaves the simple class
            // name.
            Class<?> type = Class.forName(pkg + "." + file.substring(0, file.length() - 6));
            if (!ViewBinding.class.isAssignableFrom(type)) {
                continue;
            }
            bindings.add(type.getName());
            Method inflate = inflateMethod(type);
            // Classes with neither inflate form, such as the Impl classes, are skipped here; they
            // count as covered only if some base class's inflate returns them.
            if (inflate == null) {
                continue;
            }
            FrameLayout parent = new FrameLayout(context);
            try {
                // The three-argument form gets attachToParent false, so the root is returned
                // without being added; the merge form has no such flag and inflates into the
                // parent.
                ViewBinding binding = (ViewBinding) (inflate.getParameterCount() == 3
                        ? inflate.invoke(null, inflater, parent, false)
                        : inflate.invoke(null, inflater, parent));
                assertTrue(type.getName(), type.isInstance(binding) && binding.getRoot() != null);
                inflated.add(type.getName());
                // Both the declared type and the runtime class are recorded; for a data-binding
                // base class the runtime class is its Impl, which is how Impl classes enter the
                // inflated set.
                inflated.add(binding.getClass().getName());
            } catch (InvocationTargetException e) {
                // getCause holds the exception thrown by inflate itself; other reflection errors
                // are not caught and end the test at once.
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }

        assertEquals("failed to inflate", new ArrayList<String>(), failures);
        // A near-empty listing would let the other checks pass with nothing tested, so more than
        // 100 bindings must be found.
        assertTrue("found " + bindings, bindings.size() > 100);
        assertEquals("bindings never inflated", bindings, inflated);
    }

    /** inflate(LayoutInflater, ViewGroup, boolean), or for a merge layout inflate(LayoutInflater, ViewGroup). */
    private static Method inflateMethod(Class<?> type) {
        for (Class<?>[] parameters : new Class<?>[][] {
                {LayoutInflater.class, ViewGroup.class, boolean.class},
                {LayoutInflater.class, ViewGroup.class}}) {
            try {
                // getDeclaredMethod sees only methods declared on the class itself, so an inflate
                // inherited from a base class is not found for an Impl class.
                return type.getDeclaredMethod("inflate", parameters);
            } catch (NoSuchMethodException ignored) {
                // try the next form
            }
        }
        return null;
    }

    /**
     * Outside a FragmentActivity a FragmentContainerView with android:name throws on inflation.
     * The bindings need only the view and its id, so such a container is made without its
     * fragment; every other view is left to the inflater.
     */
    private static final class FragmentContainerFactory implements LayoutInflater.Factory2 {
        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            if (!FragmentContainerView.class.getName().equals(name)
                    || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "name") == null) {
                // Returning null leaves the view to the inflater's normal creation.
                return null;
            }
            FragmentContainerView view = new FragmentContainerView(context);
            // Only android:id is read from the attributes; NO_ID is used when the layout gives
            // none.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.id});
            view.setId(a.getResourceId(0, View.NO_ID));
            a.recycle();
            return view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            // The older, parentless form goes through the same check.
            return onCreateView(null, name, context, attrs);
        }
    }
}
