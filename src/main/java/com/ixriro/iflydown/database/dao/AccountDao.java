/*
 * Empty interface that the account DAO class implements.
 */
package com.ixriro.iflydown.database.dao;

public interface AccountDao {
}
