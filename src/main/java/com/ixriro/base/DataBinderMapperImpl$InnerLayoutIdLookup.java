package com.ixriro.base;

import java.util.HashMap;

public abstract class DataBinderMapperImpl$InnerLayoutIdLookup {
   /**
    * Maps layout tag strings to layout ids, and getLayoutId falls back to 0 for tags not in it.
    */
   public static final HashMap<String, Integer> sKeys = new HashMap<>(0);
}
