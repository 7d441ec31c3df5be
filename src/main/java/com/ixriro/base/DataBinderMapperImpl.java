/*
 * Data-binding mapper for a module with no binding layouts of its own: both lookup tables start
 * empty, so it resolves no layout id or tag itself and leaves binding to the base-adapters mapper
 * it returns as its dependency.
 */
package com.ixriro.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

   @Override
   public final List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> list = new ArrayList<>(1);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return list;
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // While the lookup holds no entries, get returns 0 for every id, so no exception is thrown
      // and null is returned.
      if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
         throw new RuntimeException("view must have a tag");
      }
      return null;
   }

   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // The length check keeps views[0] from being read on an empty array.
      if (views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      }
      return null;
   }

   @Override
   public final int getLayoutId(String tag) {
      int layoutId = 0;
      if (tag == null) {
         return 0;
      } else {
         // An unknown tag leaves layoutId at 0, the same result as a null tag.
         Integer value = InnerLayoutIdLookup.sKeys.get(tag);
         if (value != null) {
            layoutId = value;
         }

         return layoutId;
      }
   }

   @Override
   public String convertBrIdToString(int localId) {
      // No layout of this module declares variables, so no BR id has a name here.
      return null;
   }

   private static class InnerLayoutIdLookup {
      /**
       * Maps layout tags to layout ids and is created empty.
       */
      public static final HashMap<String, Integer> sKeys = new HashMap<>(0);
   }
}
