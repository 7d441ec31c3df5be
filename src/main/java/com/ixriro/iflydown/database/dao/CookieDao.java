package com.ixriro.iflydown.database.dao;

/**
 * AccountDao_Impl builds its account adapters from CookieDao_Impl$1 and $2, passing variant 1.
 */
public interface CookieDao {
}
