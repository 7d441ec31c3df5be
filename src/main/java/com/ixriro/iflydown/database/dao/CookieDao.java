package com.ixriro.iflydown.database.dao;

import com.ixriro.iflydown.database.models.CookieItem;

/**
 * Writes to the cookies table; CookieRepository reads it. CookieDao_Impl serves it with variant 0
 * of the CookieDao_Impl$1 and $2 adapters, whose variant 1 serves AccountDao_Impl.
 */
public interface CookieDao {
  long insert(CookieItem item);

  void update(CookieItem item);
}
