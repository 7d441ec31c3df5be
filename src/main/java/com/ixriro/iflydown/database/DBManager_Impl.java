package com.ixriro.iflydown.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixriro.iflydown.database.dao.AccountDao;
import com.ixriro.iflydown.database.dao.AccountDao_Impl;
import com.ixriro.iflydown.database.dao.CommandTemplateDao;
import com.ixriro.iflydown.database.dao.CommandTemplateDao_Impl;
import com.ixriro.iflydown.database.dao.CookieDao;
import com.ixriro.iflydown.database.dao.CookieDao_Impl;
import com.ixriro.iflydown.database.dao.DownloadDao;
import com.ixriro.iflydown.database.dao.DownloadDao_Impl;
import com.ixriro.iflydown.database.dao.HistoryDao;
import com.ixriro.iflydown.database.dao.HistoryDao_Impl;
import com.ixriro.iflydown.database.dao.LogDao;
import com.ixriro.iflydown.database.dao.LogDao_Impl;
import com.ixriro.iflydown.database.dao.ResultDao;
import com.ixriro.iflydown.database.dao.ResultDao_Impl;
import com.ixriro.iflydown.database.dao.SearchHistoryDao;
import com.ixriro.iflydown.database.dao.TerminalDao;
import com.ixriro.iflydown.database.dao.TerminalDao_Impl;
import com.ixriro.iflydown.database.dao.UrlRegexDao;
import com.ixriro.iflydown.database.dao.UrlRegexDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Room database implementation. Each DAO is created lazily, at most once per database instance.
 */
public final class DBManager_Impl extends DBManager {
    /**
     * The DAO fields are volatile so the unlocked first read sees only a fully constructed DAO.
     */
    public volatile AccountDao_Impl _accountDao;
    public volatile CommandTemplateDao_Impl _commandTemplateDao;
    public volatile CookieDao_Impl _cookieDao;
    public volatile DownloadDao_Impl _downloadDao;
    public volatile HistoryDao_Impl _historyDao;
    public volatile LogDao_Impl _logDao;
    public volatile ResultDao_Impl _resultDao;
    public volatile TerminalDao_Impl _searchHistoryDao;
    public volatile TerminalDao_Impl _terminalDao;
    public volatile UrlRegexDao_Impl _urlRegexDao;
    public static final /* synthetic */ int initialized = 0;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Only writes to these tables notify observers, so a new table must be added here. Both
        // maps are empty, so no shadow tables or views are tracked.
        return new InvalidationTracker(this, hashMap, hashMap2, "results", "history", "downloads", "commandTemplates", "searchHistory", "templateShortcuts", "cookies", "logs", "terminalDownloads", "urlRegex", "account");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The two strings are schema identity hashes that RoomOpenHelper compares with the hash
        // stored in the database file. They must change whenever the schema changes.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new DBManager_Impl$1(this, 4), "84ea9d08edaee4f0db4f74077d74dba1", "35d4c43fafb0e85c4084e0823b5d25a7");
        Context context = databaseConfiguration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        return databaseConfiguration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, roomOpenHelper, false, false));
    }

    @Override
    public void clearAllTables() {
        super.performClear(false, "results", "history", "downloads", "commandTemplates", "searchHistory", "templateShortcuts", "cookies", "logs", "terminalDownloads", "urlRegex", "account");
    }

    /**
     * The open-helper delegate DBManager_Impl$1 is not a subclass of RoomDatabase, so it reaches
     * the protected callbacks and the open hook through these two methods.
     */
    public final List<? extends RoomDatabase.Callback> getCallbacks() {
        return this.mCallbacks;
    }

    public final void internalOnOpen(SupportSQLiteDatabase db) {
        this.mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final AccountDao getAccountDao() {
        AccountDao_Impl accountDao_Impl;
        if (this._accountDao != null) {
            return this._accountDao;
        }
        // The field is checked again under the lock because another thread may have created the
        // DAO between the first read and taking the lock.
        synchronized (this) {
            if (this._accountDao == null) {
                this._accountDao = new AccountDao_Impl(this);
            }
            // The result is read inside the lock, so every caller gets the same instance.
            accountDao_Impl = this._accountDao;
        }
        return accountDao_Impl;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[]{new DBManager_AutoMigration_1_2_Impl(1), new DBManager_AutoMigration_1_2_Impl(2), new DBManager_AutoMigration_1_2_Impl(3)});
    }

    @Override
    public final CommandTemplateDao getCommandTemplateDao() {
        CommandTemplateDao_Impl commandTemplateDao_Impl;
        if (this._commandTemplateDao != null) {
            return this._commandTemplateDao;
        }
        synchronized (this) {
            if (this._commandTemplateDao == null) {
                this._commandTemplateDao = new CommandTemplateDao_Impl(this);
            }
            commandTemplateDao_Impl = this._commandTemplateDao;
        }
        return commandTemplateDao_Impl;
    }

    @Override
    public final CookieDao getCookieDao() {
        CookieDao_Impl cookieDao_Impl;
        if (this._cookieDao != null) {
            return this._cookieDao;
        }
        synchronized (this) {
            if (this._cookieDao == null) {
                this._cookieDao = new CookieDao_Impl(this);
            }
            cookieDao_Impl = this._cookieDao;
        }
        return cookieDao_Impl;
    }

    @Override
    public final DownloadDao getDownloadDao() {
        DownloadDao_Impl downloadDao_Impl;
        if (this._downloadDao != null) {
            return this._downloadDao;
        }
        synchronized (this) {
            if (this._downloadDao == null) {
                this._downloadDao = new DownloadDao_Impl(this);
            }
            downloadDao_Impl = this._downloadDao;
        }
        return downloadDao_Impl;
    }

    @Override
    public final HistoryDao getHistoryDao() {
        HistoryDao_Impl historyDao_Impl;
        if (this._historyDao != null) {
            return this._historyDao;
        }
        synchronized (this) {
            if (this._historyDao == null) {
                this._historyDao = new HistoryDao_Impl(this);
            }
            historyDao_Impl = this._historyDao;
        }
        return historyDao_Impl;
    }

    @Override
    public final LogDao getLogDao() {
        LogDao_Impl logDao_Impl;
        if (this._logDao != null) {
            return this._logDao;
        }
        synchronized (this) {
            if (this._logDao == null) {
                this._logDao = new LogDao_Impl(this);
            }
            logDao_Impl = this._logDao;
        }
        return logDao_Impl;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // None of the auto-migrations needs a spec object.
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO maps to an empty list, so no type converters must be supplied when the
        // database is built.
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        hashMap.put(ResultDao.class, Collections.emptyList());
        hashMap.put(HistoryDao.class, Collections.emptyList());
        hashMap.put(DownloadDao.class, Collections.emptyList());
        hashMap.put(CommandTemplateDao.class, Collections.emptyList());
        hashMap.put(SearchHistoryDao.class, Collections.emptyList());
        hashMap.put(CookieDao.class, Collections.emptyList());
        hashMap.put(LogDao.class, Collections.emptyList());
        hashMap.put(TerminalDao.class, Collections.emptyList());
        hashMap.put(UrlRegexDao.class, Collections.emptyList());
        hashMap.put(AccountDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final ResultDao getResultDao() {
        ResultDao_Impl resultDao_Impl;
        if (this._resultDao != null) {
            return this._resultDao;
        }
        synchronized (this) {
            if (this._resultDao == null) {
                this._resultDao = new ResultDao_Impl(this);
            }
            resultDao_Impl = this._resultDao;
        }
        return resultDao_Impl;
    }

    /**
     * This DAO is a TerminalDao_Impl built with 1, while getTerminalDao builds one with 0. The two
     * are cached in separate fields and must not be swapped.
     */
    @Override
    public final SearchHistoryDao getSearchHistoryDao() {
        TerminalDao_Impl terminalDao_Impl;
        if (this._searchHistoryDao != null) {
            return this._searchHistoryDao;
        }
        synchronized (this) {
            if (this._searchHistoryDao == null) {
                terminalDao_Impl = new TerminalDao_Impl(this, 1);
                this._searchHistoryDao = terminalDao_Impl;
            }
        }
        // The field is non-null here and is never reassigned after it is set, so reading it
        // outside the lock returns the single instance.
        return this._searchHistoryDao;
    }

    @Override
    public final TerminalDao getTerminalDao() {
        TerminalDao_Impl terminalDao_Impl;
        if (this._terminalDao != null) {
            return this._terminalDao;
        }
        synchronized (this) {
            if (this._terminalDao == null) {
                // Built with 0; getSearchHistoryDao builds its instance with 1.
                terminalDao_Impl = new TerminalDao_Impl(this, 0);
                this._terminalDao = terminalDao_Impl;
            }
        }
        return this._terminalDao;
    }

    @Override
    public final UrlRegexDao getUrlRegexDao() {
        UrlRegexDao_Impl urlRegexDao_Impl;
        if (this._urlRegexDao != null) {
            return this._urlRegexDao;
        }
        synchronized (this) {
            if (this._urlRegexDao == null) {
                this._urlRegexDao = new UrlRegexDao_Impl(this);
            }
            urlRegexDao_Impl = this._urlRegexDao;
        }
        return urlRegexDao_Impl;
    }
}
