package com.ixriro.base.base;

/**
 * Base Repository
 *
 */
public abstract class BaseRepository {
}
