/*
 * Builds the account statements for one RoomDatabase. The insertion and update adapters reuse the
 * cookie DAO's adapter classes, and variant 1 picks the account behaviour. Five AccountDao_Impl$3
 * instances each get a classId that chooses their SQL. AccountDao_Impl$8 later reads __db and both
 * adapters from here to run its transactional writes.
 */
package com.ixriro.iflydown.database.dao;

import androidx.room.RoomDatabase;

/**
 * Room statements and adapters for the account table. AccountRepository runs them.
 */
public final class AccountDao_Impl implements AccountDao {
    public final RoomDatabase __db;
    public final CookieDao_Impl$1 __insertionAdapterOfAccountItem;
    public final CookieDao_Impl$2 __updateAdapterOfAccountItem;
    /**
     * These classIds, 0 to 4, must stay in line with the switch in AccountDao_Impl$3.createQuery,
     * or a field would compile a different statement than its name suggests.
     */
    public final AccountDao_Impl$3 __preparedStmtOfDeleteAll;
    public final AccountDao_Impl$3 __preparedStmtOfEmptyUser;
    public final AccountDao_Impl$3 __preparedStmtOfEmptyAllUser;
    public final AccountDao_Impl$3 __preparedStmtOfUpdateUserPro;
    public final AccountDao_Impl$3 __preparedStmtOfUpdateUserLoginState;

    public AccountDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAccountItem = new CookieDao_Impl$1(this, __db, 1);
        this.__updateAdapterOfAccountItem = new CookieDao_Impl$2(this, __db, 1);
        this.__preparedStmtOfDeleteAll = new AccountDao_Impl$3(__db, 0);
        this.__preparedStmtOfEmptyUser = new AccountDao_Impl$3(__db, 1);
        this.__preparedStmtOfEmptyAllUser = new AccountDao_Impl$3(__db, 2);
        this.__preparedStmtOfUpdateUserPro = new AccountDao_Impl$3(__db, 3);
        this.__preparedStmtOfUpdateUserLoginState = new AccountDao_Impl$3(__db, 4);
    }
}
