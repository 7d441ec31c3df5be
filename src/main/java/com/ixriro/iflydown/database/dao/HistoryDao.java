package com.ixriro.iflydown.database.dao;

/**
 * This interface declares no members, so an implementation has nothing to provide.
 */
public interface HistoryDao {
}
