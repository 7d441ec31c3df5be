/*
 * Implements the Room database declared by DBManager: it opens the SQLite file through
 * RoomOpenHelper, registers eleven tables for change tracking and clearing, and hands out DAOs. On
 * first creation RoomOpenHelper calls the nested delegate's createAllTables and then onCreate.
 * After migrations, including the three auto-migrations listed here, it checks the file with
 * onValidateSchema. On every open the delegate passes the handle back through internalOnOpen
 * before running the registered callbacks. The same eleven table names appear in
 * createInvalidationTracker, clearAllTables, createAllTables, dropAllTables and onValidateSchema,
 * and all of them must be kept in step when a table changes.
 */
package com.ixriro.iflydown.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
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

public final class DBManager_Impl extends DBManager {
    /**
     * Each DAO field starts null and is set at most once by its getter while holding the lock on
     * this. The volatile modifier lets the getter's unlocked first read see a fully built
     * instance.
     */
    public volatile AccountDao_Impl _accountDao;
    public volatile CommandTemplateDao_Impl _commandTemplateDao;
    public volatile CookieDao_Impl _cookieDao;
    public volatile DownloadDao_Impl _downloadDao;
    public volatile HistoryDao_Impl _historyDao;
    public volatile LogDao_Impl _logDao;
    public volatile ResultDao_Impl _resultDao;
    /**
     * Typed as TerminalDao_Impl because getSearchHistoryDao builds that class with argument 1,
     * while _terminalDao holds a separate instance built with 0.
     */
    public volatile TerminalDao_Impl _searchHistoryDao;
    public volatile TerminalDao_Impl _terminalDao;
    public volatile UrlRegexDao_Impl _urlRegexDao;
    public static final /* synthetic */ int initialized = 0;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views, so both maps are empty. The eleven names that follow
        // are the tables whose changes the tracker reports to observers.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "results", "history", "downloads", "commandTemplates", "searchHistory", "templateShortcuts", "cookies", "logs", "terminalDownloads", "urlRegex", "account");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // RoomOpenHelper receives schema version 4 through the delegate and two hashes. The first
        // is the identity hash that createAllTables writes into room_master_table, and Room
        // compares it on open so that a file built from another schema is refused. The second is
        // the legacy hash it also accepts.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new OpenHelperDelegate(this, 4), "84ea9d08edaee4f0db4f74077d74dba1", "35d4c43fafb0e85c4084e0823b5d25a7");
        Context context = databaseConfiguration.context;
        // Kotlin null check that throws a NullPointerException if the configuration carries no
        // context.
        Intrinsics.checkNotNullParameter(context, "context");
        // The configuration's factory opens the named file, with roomOpenHelper as the callback
        // that receives create, upgrade and open events. A null name gives an in-memory database.
        // The two false flags turn off the no-backup directory and data loss on recovery.
        return databaseConfiguration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, roomOpenHelper, false, false));
    }

    @Override
    public void clearAllTables() {
        // performClear deletes the rows of every listed table. The false flag says no table has
        // foreign keys, which matches the empty foreign-key sets in onValidateSchema, so
        // constraint checks need no special handling during the delete.
        super.performClear(false, "results", "history", "downloads", "commandTemplates", "searchHistory", "templateShortcuts", "cookies", "logs", "terminalDownloads", "urlRegex", "account");
    }

    /**
     * The nested open-helper delegate is not a subclass of RoomDatabase, so it reaches
     * the protected callbacks and the open hook through these two methods.
     */
    public final List<? extends RoomDatabase.Callback> getCallbacks() {
        // mCallbacks is RoomDatabase's protected list of builder callbacks. The delegate checks it
        // for null before every loop.
        return this.mCallbacks;
    }

    public final void internalOnOpen(SupportSQLiteDatabase db) {
        // Stores the handle first so that RoomDatabase sees the open database.
        // internalInitInvalidationTracker then sets up change tracking on that same handle.
        this.mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final AccountDao getAccountDao() {
        AccountDao_Impl accountDao_Impl;
        // Fast path with no lock once the DAO exists. The synchronized block checks again, so two
        // threads racing here still create only one AccountDao_Impl, and every other DAO getter
        // below follows the same pattern.
        if (this._accountDao != null) {
            return this._accountDao;
        }
        synchronized (this) {
            if (this._accountDao == null) {
                this._accountDao = new AccountDao_Impl(this);
            }
            // Copied to a local inside the lock so that the value returned is the one this block
            // saw or created.
            accountDao_Impl = this._accountDao;
        }
        return accountDao_Impl;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Three DBManager_AutoMigrations_Impl instances, told apart by the constructor argument 1,
        // 2 or 3. The spec map is not read, and getRequiredAutoMigrationSpecs declares no spec
        // classes.
        return Arrays.asList(new Migration[]{new DBManager_AutoMigrations_Impl(1), new DBManager_AutoMigrations_Impl(2), new DBManager_AutoMigrations_Impl(3)});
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
        // Empty, so Room has to supply no AutoMigrationSpec class for any auto-migration.
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // One entry for each of the ten DAO interfaces, each with an empty list, telling Room that
        // no DAO needs a type converter supplied at build time.
        HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        typeConvertersMap.put(ResultDao.class, Collections.emptyList());
        typeConvertersMap.put(HistoryDao.class, Collections.emptyList());
        typeConvertersMap.put(DownloadDao.class, Collections.emptyList());
        typeConvertersMap.put(CommandTemplateDao.class, Collections.emptyList());
        typeConvertersMap.put(SearchHistoryDao.class, Collections.emptyList());
        typeConvertersMap.put(CookieDao.class, Collections.emptyList());
        typeConvertersMap.put(LogDao.class, Collections.emptyList());
        typeConvertersMap.put(TerminalDao.class, Collections.emptyList());
        typeConvertersMap.put(UrlRegexDao.class, Collections.emptyList());
        typeConvertersMap.put(AccountDao.class, Collections.emptyList());
        return typeConvertersMap;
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

    @Override
    public final SearchHistoryDao getSearchHistoryDao() {
        // SearchHistoryDao is served by TerminalDao_Impl built with 1, so that class must
        // implement both DAO interfaces.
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
        // Unlike most getters, this one reads the volatile field again after the lock instead of
        // keeping a local copy. It returns the same instance either way, because the field is only
        // ever set once.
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
                // The terminal DAO is the same class as the search-history DAO, built with 0
                // instead of 1.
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

    /**
     * The open-helper delegate of DBManager_Impl: creates the eleven tables of schema version 4,
     * drops them, and checks an opened or migrated file against the entities.
     */
    public static final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        /**
         * Back reference to the owning database, used to reach its callback list and its
         * internalOnOpen hook.
         */
        public final DBManager_Impl database;

        public OpenHelperDelegate(DBManager_Impl database, int version) {
            // RoomOpenHelper takes this as the target database version; createOpenHelper passes 4.
            super(version);
            this.database = database;
        }

        @Override
        public void createAllTables(final SupportSQLiteDatabase db) {
            // No table has foreign keys, so the order of the CREATE statements carries no
            // constraint. IF NOT EXISTS lets the block run on a file that already has some of
            // these tables.
            db.execSQL("CREATE TABLE IF NOT EXISTS `results` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `title` TEXT, `author` TEXT, `duration` TEXT, `thumb` TEXT, `formats` TEXT NOT NULL, `urls` TEXT NOT NULL, `creationTime` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `title` TEXT, `author` TEXT, `thumb` TEXT, `downloadPath` TEXT NOT NULL, `type` TEXT NOT NULL, `format` TEXT NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `downloads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `title` TEXT, `author` TEXT, `thumb` TEXT, `duration` TEXT, `type` TEXT NOT NULL, `format` TEXT NOT NULL, `container` TEXT, `downloadSections` TEXT, `allFormats` TEXT NOT NULL, `downloadPath` TEXT, `website` TEXT, `downloadSize` TEXT, `playlistTitle` TEXT, `audioPreferences` TEXT NOT NULL, `videoPreferences` TEXT NOT NULL, `extraCommands` TEXT, `customFileNameTemplate` TEXT, `SaveThumb` INTEGER NOT NULL, `status` TEXT, `downloadStartTime` INTEGER NOT NULL, `logID` INTEGER, `playlistURL` TEXT, `playlistIndex` INTEGER, `progress` INTEGER, `needPro` INTEGER NOT NULL DEFAULT 0)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `commandTemplates` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `content` TEXT, `useAsExtraCommand` INTEGER NOT NULL, `useAsExtraCommandAudio` INTEGER NOT NULL, `useAsExtraCommandVideo` INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `searchHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `templateShortcuts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL)");
            // The unique index makes inserting a second shortcut with equal content fail at the
            // SQL level, and onValidateSchema expects this index under the same name.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `SHORTCUT_CONTENT_UNIQUE_INDEX` ON `templateShortcuts` (`content`)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `cookies` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `content` TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `content` TEXT, `downloadTime` INTEGER NOT NULL)");
            // log defaults to an empty string, which onValidateSchema mirrors with the default
            // text "''".
            db.execSQL("CREATE TABLE IF NOT EXISTS `terminalDownloads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `command` TEXT NOT NULL, `log` TEXT DEFAULT '')");
            db.execSQL("CREATE TABLE IF NOT EXISTS `urlRegex` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `regex` TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `account` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `deviceIdentifier` TEXT NOT NULL, `lang` TEXT NOT NULL, `token` TEXT NOT NULL, `paySuccess` INTEGER NOT NULL, `subscriptionLevel` INTEGER NOT NULL, `nextBillingDate` TEXT NOT NULL, `userCenter` TEXT NOT NULL, `planName` TEXT NOT NULL, `pro` INTEGER NOT NULL, `subscription` INTEGER NOT NULL, `updateTime` TEXT NOT NULL, `loginState` INTEGER NOT NULL)");
            // room_master_table keeps a single row, id 42, whose identity_hash equals the first
            // hash given to RoomOpenHelper in createOpenHelper. Room compares the two on later
            // opens, and INSERT OR REPLACE keeps it to that one row.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '84ea9d08edaee4f0db4f74077d74dba1')");
        }

        @Override
        public void dropAllTables(final SupportSQLiteDatabase db) {
            // Drops the same eleven tables that createAllTables builds, and IF EXISTS keeps the
            // drop from failing on a partly built file. Room uses this during a destructive
            // migration, and the callbacks below are then told through onDestructiveMigration.
            db.execSQL("DROP TABLE IF EXISTS `results`");
            db.execSQL("DROP TABLE IF EXISTS `history`");
            db.execSQL("DROP TABLE IF EXISTS `downloads`");
            db.execSQL("DROP TABLE IF EXISTS `commandTemplates`");
            db.execSQL("DROP TABLE IF EXISTS `searchHistory`");
            db.execSQL("DROP TABLE IF EXISTS `templateShortcuts`");
            db.execSQL("DROP TABLE IF EXISTS `cookies`");
            db.execSQL("DROP TABLE IF EXISTS `logs`");
            db.execSQL("DROP TABLE IF EXISTS `terminalDownloads`");
            db.execSQL("DROP TABLE IF EXISTS `urlRegex`");
            db.execSQL("DROP TABLE IF EXISTS `account`");
            final List<? extends RoomDatabase.Callback> _callbacks = database.getCallbacks();
            if (_callbacks != null) {
                for (RoomDatabase.Callback _callback : _callbacks) {
                    _callback.onDestructiveMigration(db);
                }
            }
        }

        @Override
        public void onCreate(final SupportSQLiteDatabase db) {
            // Runs after createAllTables when the file is first created, handing the new database
            // to each registered callback.
            final List<? extends RoomDatabase.Callback> _callbacks = database.getCallbacks();
            if (_callbacks != null) {
                for (RoomDatabase.Callback _callback : _callbacks) {
                    _callback.onCreate(db);
                }
            }
        }

        @Override
        public void onOpen(final SupportSQLiteDatabase db) {
            // internalOnOpen runs before the callbacks, so the stored handle and the invalidation
            // tracker are ready when any callback's onOpen executes.
            database.internalOnOpen(db);
            final List<? extends RoomDatabase.Callback> _callbacks = database.getCallbacks();
            if (_callbacks != null) {
                for (RoomDatabase.Callback _callback : _callbacks) {
                    _callback.onOpen(db);
                }
            }
        }

        @Override
        public void onPreMigrate(final SupportSQLiteDatabase db) {
            // Drops any Room FTS content-sync triggers before migrating. No table created here is
            // an FTS table.
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public void onPostMigrate(final SupportSQLiteDatabase db) {
        }

        /**
         * Builds the expected TableInfo for each table from the entity columns and compares it
         * with what TableInfo.read finds in the file, in the same order as createAllTables. The
         * first mismatch returns a failed result naming the table, its entity class and both
         * descriptions. Only when all eleven tables match is the result valid.
         */
        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
            final HashMap<String, TableInfo.Column> _columnsResults = new HashMap<String, TableInfo.Column>(9);
            // Column arguments are name, SQL type, not-null, position in the primary key, default
            // value and the source of the definition. For example, id is INTEGER, not null, the
            // first key column and has no default, while every other column has key position 0.
            _columnsResults.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsResults.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsResults.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsResults.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsResults.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsResults.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsResults.put("formats", new TableInfo.Column("formats", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsResults.put("urls", new TableInfo.Column("urls", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsResults.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysResults = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesResults = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoResults = new TableInfo("results", _columnsResults, _foreignKeysResults, _indicesResults);
            final TableInfo _existingResults = TableInfo.read(db, "results");
            // TableInfo.equals compares columns, foreign keys and indices, so a column that exists
            // in the file but not here, or a changed nullability, fails this check.
            if (!_infoResults.equals(_existingResults)) {
              // A false result makes RoomOpenHelper abort opening the database with this text,
              // which is why the text carries both the expected and the found description.
              return new RoomOpenHelper.ValidationResult(false, "results(com.ixriro.iflydown.database.models.ResultItem).\n"
                         + " Expected:\n" + _infoResults + "\n"
                         + " Found:\n" + _existingResults);
            }
            // history has eight columns; downloadPath, type and format are required, and url,
            // title, author and thumb may be null.
            final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(8);
            _columnsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsHistory.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsHistory.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsHistory.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsHistory.put("downloadPath", new TableInfo.Column("downloadPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsHistory.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsHistory.put("format", new TableInfo.Column("format", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
            final TableInfo _existingHistory = TableInfo.read(db, "history");
            if (!_infoHistory.equals(_existingHistory)) {
              return new RoomOpenHelper.ValidationResult(false, "history(com.ixriro.iflydown.database.models.HistoryItem).\n"
                         + " Expected:\n" + _infoHistory + "\n"
                         + " Found:\n" + _existingHistory);
            }
            // 27 columns, matching the downloads CREATE statement one for one. The constructor
            // argument only sizes the map.
            final HashMap<String, TableInfo.Column> _columnsDownloads = new HashMap<String, TableInfo.Column>(27);
            _columnsDownloads.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDownloads.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDownloads.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDownloads.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDownloads.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDownloads.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDownloads.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDownloads.put("format", new TableInfo.Column("format", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDownloads.put("container", new TableInfo.Column("container", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDownloads.put("downloadSections", new TableInfo.Column("downloadSections", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDownloads.put("allFormats", new TableInfo.Column("allFormats", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDownloads.put("downloadPath", new TableInfo.Column("downloadPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDownloads.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDownloads.put("downloadSize", new TableInfo.Column("downloadSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDownloads.put("playlistTitle", new TableInfo.Column("playlistTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDownloads.put("audioPreferences", new TableInfo.Column("audioPreferences", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDownloads.put("videoPreferences", new TableInfo.Column("videoPreferences", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDownloads.put("extraCommands", new TableInfo.Column("extraCommands", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDownloads.put("customFileNameTemplate", new TableInfo.Column("customFileNameTemplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDownloads.put("SaveThumb", new TableInfo.Column("SaveThumb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDownloads.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDownloads.put("downloadStartTime", new TableInfo.Column("downloadStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            // logID, playlistIndex and progress are nullable INTEGER columns, unlike SaveThumb,
            // downloadStartTime and needPro, which are required.
            _columnsDownloads.put("logID", new TableInfo.Column("logID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDownloads.put("playlistURL", new TableInfo.Column("playlistURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDownloads.put("playlistIndex", new TableInfo.Column("playlistIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsDownloads.put("progress", new TableInfo.Column("progress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            // The expected default "0" must match DEFAULT 0 in createAllTables. If the file's
            // needPro column lacks that default, this table fails validation.
            _columnsDownloads.put("needPro", new TableInfo.Column("needPro", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysDownloads = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesDownloads = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoDownloads = new TableInfo("downloads", _columnsDownloads, _foreignKeysDownloads, _indicesDownloads);
            final TableInfo _existingDownloads = TableInfo.read(db, "downloads");
            if (!_infoDownloads.equals(_existingDownloads)) {
              return new RoomOpenHelper.ValidationResult(false, "downloads(com.ixriro.iflydown.database.models.DownloadItem).\n"
                         + " Expected:\n" + _infoDownloads + "\n"
                         + " Found:\n" + _existingDownloads);
            }
            // commandTemplates allows null title and content, while its three useAsExtraCommand
            // flags are required integers.
            final HashMap<String, TableInfo.Column> _columnsCommandTemplates = new HashMap<String, TableInfo.Column>(6);
            _columnsCommandTemplates.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCommandTemplates.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCommandTemplates.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCommandTemplates.put("useAsExtraCommand", new TableInfo.Column("useAsExtraCommand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCommandTemplates.put("useAsExtraCommandAudio", new TableInfo.Column("useAsExtraCommandAudio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCommandTemplates.put("useAsExtraCommandVideo", new TableInfo.Column("useAsExtraCommandVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysCommandTemplates = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesCommandTemplates = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoCommandTemplates = new TableInfo("commandTemplates", _columnsCommandTemplates, _foreignKeysCommandTemplates, _indicesCommandTemplates);
            final TableInfo _existingCommandTemplates = TableInfo.read(db, "commandTemplates");
            if (!_infoCommandTemplates.equals(_existingCommandTemplates)) {
              return new RoomOpenHelper.ValidationResult(false, "commandTemplates(com.ixriro.iflydown.database.models.CommandTemplate).\n"
                         + " Expected:\n" + _infoCommandTemplates + "\n"
                         + " Found:\n" + _existingCommandTemplates);
            }
            // searchHistory holds only a required query text beside the key.
            final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(2);
            _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsSearchHistory.put("query", new TableInfo.Column("query", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoSearchHistory = new TableInfo("searchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
            final TableInfo _existingSearchHistory = TableInfo.read(db, "searchHistory");
            if (!_infoSearchHistory.equals(_existingSearchHistory)) {
              return new RoomOpenHelper.ValidationResult(false, "searchHistory(com.ixriro.iflydown.database.models.SearchHistoryItem).\n"
                         + " Expected:\n" + _infoSearchHistory + "\n"
                         + " Found:\n" + _existingSearchHistory);
            }
            // templateShortcuts is the only table whose expected index set is not empty.
            final HashMap<String, TableInfo.Column> _columnsTemplateShortcuts = new HashMap<String, TableInfo.Column>(2);
            _columnsTemplateShortcuts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsTemplateShortcuts.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysTemplateShortcuts = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesTemplateShortcuts = new HashSet<TableInfo.Index>(1);
            // The expected index is unique, on content, ascending. The file must have an index
            // with this name, uniqueness and column, or the table fails validation.
            _indicesTemplateShortcuts.add(new TableInfo.Index("SHORTCUT_CONTENT_UNIQUE_INDEX", true, Arrays.asList("content"), Arrays.asList("ASC")));
            final TableInfo _infoTemplateShortcuts = new TableInfo("templateShortcuts", _columnsTemplateShortcuts, _foreignKeysTemplateShortcuts, _indicesTemplateShortcuts);
            final TableInfo _existingTemplateShortcuts = TableInfo.read(db, "templateShortcuts");
            if (!_infoTemplateShortcuts.equals(_existingTemplateShortcuts)) {
              return new RoomOpenHelper.ValidationResult(false, "templateShortcuts(com.ixriro.iflydown.database.models.TemplateShortcut).\n"
                         + " Expected:\n" + _infoTemplateShortcuts + "\n"
                         + " Found:\n" + _existingTemplateShortcuts);
            }
            // In cookies both url and content may be null.
            final HashMap<String, TableInfo.Column> _columnsCookies = new HashMap<String, TableInfo.Column>(3);
            _columnsCookies.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCookies.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsCookies.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysCookies = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesCookies = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoCookies = new TableInfo("cookies", _columnsCookies, _foreignKeysCookies, _indicesCookies);
            final TableInfo _existingCookies = TableInfo.read(db, "cookies");
            if (!_infoCookies.equals(_existingCookies)) {
              return new RoomOpenHelper.ValidationResult(false, "cookies(com.ixriro.iflydown.database.models.CookieItem).\n"
                         + " Expected:\n" + _infoCookies + "\n"
                         + " Found:\n" + _existingCookies);
            }
            // In logs downloadTime is the only required column besides id.
            final HashMap<String, TableInfo.Column> _columnsLogs = new HashMap<String, TableInfo.Column>(4);
            _columnsLogs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsLogs.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsLogs.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsLogs.put("downloadTime", new TableInfo.Column("downloadTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysLogs = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesLogs = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoLogs = new TableInfo("logs", _columnsLogs, _foreignKeysLogs, _indicesLogs);
            final TableInfo _existingLogs = TableInfo.read(db, "logs");
            if (!_infoLogs.equals(_existingLogs)) {
              return new RoomOpenHelper.ValidationResult(false, "logs(com.ixriro.iflydown.database.models.LogItem).\n"
                         + " Expected:\n" + _infoLogs + "\n"
                         + " Found:\n" + _existingLogs);
            }
            // terminalDownloads requires command, while log may be null and carries a default.
            final HashMap<String, TableInfo.Column> _columnsTerminalDownloads = new HashMap<String, TableInfo.Column>(3);
            _columnsTerminalDownloads.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsTerminalDownloads.put("command", new TableInfo.Column("command", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            // "''" is the SQL text of an empty string literal, as written in DEFAULT '' in
            // createAllTables.
            _columnsTerminalDownloads.put("log", new TableInfo.Column("log", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysTerminalDownloads = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesTerminalDownloads = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoTerminalDownloads = new TableInfo("terminalDownloads", _columnsTerminalDownloads, _foreignKeysTerminalDownloads, _indicesTerminalDownloads);
            final TableInfo _existingTerminalDownloads = TableInfo.read(db, "terminalDownloads");
            if (!_infoTerminalDownloads.equals(_existingTerminalDownloads)) {
              return new RoomOpenHelper.ValidationResult(false, "terminalDownloads(com.ixriro.iflydown.database.models.TerminalItem).\n"
                         + " Expected:\n" + _infoTerminalDownloads + "\n"
                         + " Found:\n" + _existingTerminalDownloads);
            }
            // In urlRegex the regex text itself may be null.
            final HashMap<String, TableInfo.Column> _columnsUrlRegex = new HashMap<String, TableInfo.Column>(2);
            _columnsUrlRegex.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsUrlRegex.put("regex", new TableInfo.Column("regex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysUrlRegex = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesUrlRegex = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoUrlRegex = new TableInfo("urlRegex", _columnsUrlRegex, _foreignKeysUrlRegex, _indicesUrlRegex);
            final TableInfo _existingUrlRegex = TableInfo.read(db, "urlRegex");
            if (!_infoUrlRegex.equals(_existingUrlRegex)) {
              return new RoomOpenHelper.ValidationResult(false, "urlRegex(com.ixriro.iflydown.database.models.UrlRegexItem).\n"
                         + " Expected:\n" + _infoUrlRegex + "\n"
                         + " Found:\n" + _existingUrlRegex);
            }
            // account has 17 columns, all not null and none with a default, so an insert has to
            // supply every value.
            final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(17);
            _columnsAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsAccount.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsAccount.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsAccount.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsAccount.put("deviceType", new TableInfo.Column("deviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsAccount.put("deviceIdentifier", new TableInfo.Column("deviceIdentifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsAccount.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsAccount.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsAccount.put("paySuccess", new TableInfo.Column("paySuccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsAccount.put("subscriptionLevel", new TableInfo.Column("subscriptionLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsAccount.put("nextBillingDate", new TableInfo.Column("nextBillingDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsAccount.put("userCenter", new TableInfo.Column("userCenter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsAccount.put("planName", new TableInfo.Column("planName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsAccount.put("pro", new TableInfo.Column("pro", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsAccount.put("subscription", new TableInfo.Column("subscription", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsAccount.put("updateTime", new TableInfo.Column("updateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            _columnsAccount.put("loginState", new TableInfo.Column("loginState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
            final TableInfo _infoAccount = new TableInfo("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
            final TableInfo _existingAccount = TableInfo.read(db, "account");
            if (!_infoAccount.equals(_existingAccount)) {
              return new RoomOpenHelper.ValidationResult(false, "account(com.ixriro.iflydown.database.models.AccountItem).\n"
                         + " Expected:\n" + _infoAccount + "\n"
                         + " Found:\n" + _existingAccount);
            }
            // Reached only when all eleven tables match; the message is null because there is
            // nothing to report.
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
