/*
 * Describes the SQLite schema of seven tables and acts as the concrete Room database behind
 * AppDatabase. createOpenHelper gives Room a delegate that creates, drops, validates and opens
 * that schema; onOpen records the live database and starts invalidation tracking before any user
 * callback runs. createInvalidationTracker watches the same seven tables so observers hear of
 * changes, and clearAllTables empties all of them in one transaction. The seven DAO accessors each
 * build their implementation on first call and cache it in a volatile field that all threads
 * share, guarded by this object's monitor.
 */
package com.cynemex.ai13.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cynemex.ai13.database.dao.ChatHistoryDao;
import com.cynemex.ai13.database.dao.ChatInfoDao;
import com.cynemex.ai13.database.dao.CreationListInfoDao;
import com.cynemex.ai13.database.dao.CreationRecordInfoDao;
import com.cynemex.ai13.database.dao.ImgGenerateDao;
import com.cynemex.ai13.database.dao.PicComprehendDao;
import com.cynemex.ai13.database.dao.TextGenerateDao;
import com.cynemex.ai13.database.dao.ChatHistoryDaoImpl;
import com.cynemex.ai13.database.dao.ChatInfoDaoImpl;
import com.cynemex.ai13.database.dao.CreationListInfoDaoImpl;
import com.cynemex.ai13.database.dao.CreationRecordInfoDaoImpl;
import com.cynemex.ai13.database.dao.ImgGenerateDaoImpl;
import com.cynemex.ai13.database.dao.PicComprehendDaoImpl;
import com.cynemex.ai13.database.dao.TextGenerateDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for the seven chat, creation and history tables; each DAO accessor below returns
 * one shared instance, and the open-helper delegate keeps the on-disk schema in line with the
 * expected column sets.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * DAO caches, null until their accessor first runs; volatile so a thread that reads a non-null
     * reference outside the lock sees a fully constructed implementation.
     */
    public volatile ChatHistoryDao chatHistoryDao;
    public volatile ChatInfoDao chatInfoDao;
    public volatile CreationListInfoDao creationListInfoDao;
    public volatile CreationRecordInfoDao creationRecordInfoDao;
    public volatile TextGenerateDao textGenerateDao;
    public volatile PicComprehendDao picComprehendDao;
    public volatile ImgGenerateDao imgGenerateDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 given to the delegate is the schema version Room compares with the file's stored
        // version to decide whether migrations run. The first string after the delegate is the
        // identity hash and must equal the value written into room_master_table in
        // createAllTables. Room also accepts the second, legacy hash when it checks an existing
        // file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS makes a rerun on a file that already has the table a no-op. Column
                // names, types and NOT NULL flags here must match the expected columns in
                // onValidateSchema, or the next validation fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chatInfo` (`modelType` TEXT NOT NULL, `role` INTEGER NOT NULL, `time` INTEGER NOT NULL, `showTime` TEXT NOT NULL, `content` TEXT NOT NULL, `flagIsCreate` INTEGER NOT NULL, `content2` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `chatHistoryOld` (`modelType` TEXT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, `context` TEXT NOT NULL, `icon` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // messageContent is the only column in all seven tables without NOT NULL, which is
                // why its expected column in onValidateSchema is the one built with notNull false.
                db.execSQL("CREATE TABLE IF NOT EXISTS `creationListInfo` (`title2` TEXT NOT NULL, `title` TEXT NOT NULL, `introduction` TEXT NOT NULL, `messageContent` TEXT, `collectTime` INTEGER NOT NULL, `historyTime` INTEGER NOT NULL, `image` TEXT NOT NULL, `backImage` TEXT NOT NULL, `content` TEXT NOT NULL, `isCollect` INTEGER NOT NULL, `isHistory` INTEGER NOT NULL, `isSeleted` INTEGER NOT NULL, `userName` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `creationRecordInfo` (`groupId` INTEGER NOT NULL, `title` TEXT NOT NULL, `sendData` TEXT NOT NULL, `result` TEXT NOT NULL, `time` INTEGER NOT NULL, `userName` TEXT NOT NULL, `img` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // The key column is named index, which is an SQL keyword, so the backticks are
                // required for the statement to parse; the two history tables after this one reuse
                // the same layout.
                db.execSQL("CREATE TABLE IF NOT EXISTS `textGenerateHistoryBean` (`time` INTEGER NOT NULL, `context` TEXT NOT NULL, `mImgList` TEXT NOT NULL, `other1` TEXT NOT NULL, `index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ImageGenerateHistoryBean` (`time` INTEGER NOT NULL, `context` TEXT NOT NULL, `mImgList` TEXT NOT NULL, `other1` TEXT NOT NULL, `index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `PicComprehendHistoryBean` (`time` INTEGER NOT NULL, `context` TEXT NOT NULL, `imgBase64` TEXT NOT NULL, `result` TEXT NOT NULL, `other1` TEXT NOT NULL, `index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Room keeps a single-row master table that records which schema the file was
                // built for.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id overwrites the existing row instead of adding
                // a second one, so the table never holds more than one identity hash.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ea5bd2e624a70d1b9c9c2bd354122a7c')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only the seven entity tables; room_master_table stays, and a later
                // createAllTables overwrites its row.
                db.execSQL("DROP TABLE IF EXISTS `chatInfo`");
                db.execSQL("DROP TABLE IF EXISTS `chatHistoryOld`");
                db.execSQL("DROP TABLE IF EXISTS `creationListInfo`");
                db.execSQL("DROP TABLE IF EXISTS `creationRecordInfo`");
                db.execSQL("DROP TABLE IF EXISTS `textGenerateHistoryBean`");
                db.execSQL("DROP TABLE IF EXISTS `ImageGenerateHistoryBean`");
                db.execSQL("DROP TABLE IF EXISTS `PicComprehendHistoryBean`");
                // mCallbacks is null when no callbacks were registered, so the loop is skipped
                // rather than dereferencing null.
                if (mCallbacks != null) {
                    // The size is read once before the loop, so each callback registered at that
                    // moment is told its data was destroyed.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Runs after createAllTables, so callbacks see a database whose tables all exist.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the opened database in the base class before anything else uses it; the
                // tracker setup on the next line needs this database.
                mDatabase = db;
                // The invalidation tracker is prepared before user onOpen callbacks run, so it is
                // ready by the time they query or write.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Called before migrations run; it removes FTS sync triggers so migration
                // statements do not fire them.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Left empty: nothing set up before migration needs to be restored afterwards.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each table is checked the same way: build the expected TableInfo from a column
                // map, read the real one from db, compare, and return a failure at the first
                // mismatch. The 8 is the initial capacity, equal to chatInfo's column count.
                // Column arguments are name, type, notNull, primary-key position, default value
                // and origin.
                final HashMap<String, TableInfo.Column> _columnsChatInfo = new HashMap<String, TableInfo.Column>(8);
                _columnsChatInfo.put("modelType", new TableInfo.Column("modelType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatInfo.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatInfo.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatInfo.put("showTime", new TableInfo.Column("showTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatInfo.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatInfo.put("flagIsCreate", new TableInfo.Column("flagIsCreate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatInfo.put("content2", new TableInfo.Column("content2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Primary-key position 1 marks id as the first and only key column; every other
                // column uses 0, meaning not part of the key.
                _columnsChatInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChatInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChatInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChatInfo = new TableInfo("chatInfo", _columnsChatInfo, _foreignKeysChatInfo, _indicesChatInfo);
                // Reads the table's real columns, foreign keys and indices from the open file so
                // they can be compared with the expected description.
                final TableInfo _existingChatInfo = TableInfo.read(db, "chatInfo");
                // equals compares the columns, foreign keys and indices of both descriptions; a
                // column with a different type, nullability or key position, or an extra or
                // missing column, makes the check fail.
                if (!_infoChatInfo.equals(_existingChatInfo)) {
                    // The message names the table and its entity class and prints both
                    // descriptions. Room raises it as an error, so a schema change without a
                    // matching migration stops the database from opening.
                    return new RoomOpenHelper.ValidationResult(false, "chatInfo(com.cynemex.ai13.database.entity.ChatInfo).\n"
                            + " Expected:\n" + _infoChatInfo + "\n"
                            + " Found:\n" + _existingChatInfo);
                }
                // Same pattern as chatInfo, with six columns and id as the key.
                final HashMap<String, TableInfo.Column> _columnsChatHistoryOld = new HashMap<String, TableInfo.Column>(6);
                _columnsChatHistoryOld.put("modelType", new TableInfo.Column("modelType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatHistoryOld.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatHistoryOld.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatHistoryOld.put("context", new TableInfo.Column("context", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatHistoryOld.put("icon", new TableInfo.Column("icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatHistoryOld.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChatHistoryOld = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChatHistoryOld = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChatHistoryOld = new TableInfo("chatHistoryOld", _columnsChatHistoryOld, _foreignKeysChatHistoryOld, _indicesChatHistoryOld);
                final TableInfo _existingChatHistoryOld = TableInfo.read(db, "chatHistoryOld");
                if (!_infoChatHistoryOld.equals(_existingChatHistoryOld)) {
                    return new RoomOpenHelper.ValidationResult(false, "chatHistoryOld(com.cynemex.ai13.database.entity.ChatHistoryOld).\n"
                            + " Expected:\n" + _infoChatHistoryOld + "\n"
                            + " Found:\n" + _existingChatHistoryOld);
                }
                // Initial capacity 14 equals the fourteen columns of creationListInfo.
                final HashMap<String, TableInfo.Column> _columnsCreationListInfo = new HashMap<String, TableInfo.Column>(14);
                _columnsCreationListInfo.put("title2", new TableInfo.Column("title2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCreationListInfo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCreationListInfo.put("introduction", new TableInfo.Column("introduction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // notNull false matches the nullable messageContent column in createAllTables;
                // making one side NOT NULL without the other fails validation.
                _columnsCreationListInfo.put("messageContent", new TableInfo.Column("messageContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCreationListInfo.put("collectTime", new TableInfo.Column("collectTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCreationListInfo.put("historyTime", new TableInfo.Column("historyTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCreationListInfo.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCreationListInfo.put("backImage", new TableInfo.Column("backImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCreationListInfo.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCreationListInfo.put("isCollect", new TableInfo.Column("isCollect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCreationListInfo.put("isHistory", new TableInfo.Column("isHistory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCreationListInfo.put("isSeleted", new TableInfo.Column("isSeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCreationListInfo.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCreationListInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCreationListInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCreationListInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCreationListInfo = new TableInfo("creationListInfo", _columnsCreationListInfo, _foreignKeysCreationListInfo, _indicesCreationListInfo);
                final TableInfo _existingCreationListInfo = TableInfo.read(db, "creationListInfo");
                if (!_infoCreationListInfo.equals(_existingCreationListInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "creationListInfo(com.cynemex.ai13.database.entity.CreationListInfo).\n"
                            + " Expected:\n" + _infoCreationListInfo + "\n"
                            + " Found:\n" + _existingCreationListInfo);
                }
                // Same pattern, with eight columns and id as the key.
                final HashMap<String, TableInfo.Column> _columnsCreationRecordInfo = new HashMap<String, TableInfo.Column>(8);
                _columnsCreationRecordInfo.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCreationRecordInfo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCreationRecordInfo.put("sendData", new TableInfo.Column("sendData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCreationRecordInfo.put("result", new TableInfo.Column("result", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCreationRecordInfo.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCreationRecordInfo.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCreationRecordInfo.put("img", new TableInfo.Column("img", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCreationRecordInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCreationRecordInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCreationRecordInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCreationRecordInfo = new TableInfo("creationRecordInfo", _columnsCreationRecordInfo, _foreignKeysCreationRecordInfo, _indicesCreationRecordInfo);
                final TableInfo _existingCreationRecordInfo = TableInfo.read(db, "creationRecordInfo");
                if (!_infoCreationRecordInfo.equals(_existingCreationRecordInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "creationRecordInfo(com.cynemex.ai13.database.entity.CreationRecordInfo).\n"
                            + " Expected:\n" + _infoCreationRecordInfo + "\n"
                            + " Found:\n" + _existingCreationRecordInfo);
                }
                // The three history tables are checked with index rather than id as the
                // primary-key column.
                final HashMap<String, TableInfo.Column> _columnsTextGenerateHistoryBean = new HashMap<String, TableInfo.Column>(5);
                _columnsTextGenerateHistoryBean.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextGenerateHistoryBean.put("context", new TableInfo.Column("context", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextGenerateHistoryBean.put("mImgList", new TableInfo.Column("mImgList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextGenerateHistoryBean.put("other1", new TableInfo.Column("other1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextGenerateHistoryBean.put("index", new TableInfo.Column("index", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTextGenerateHistoryBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTextGenerateHistoryBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTextGenerateHistoryBean = new TableInfo("textGenerateHistoryBean", _columnsTextGenerateHistoryBean, _foreignKeysTextGenerateHistoryBean, _indicesTextGenerateHistoryBean);
                final TableInfo _existingTextGenerateHistoryBean = TableInfo.read(db, "textGenerateHistoryBean");
                if (!_infoTextGenerateHistoryBean.equals(_existingTextGenerateHistoryBean)) {
                    return new RoomOpenHelper.ValidationResult(false, "textGenerateHistoryBean(com.cynemex.ai13.database.entity.TextGenerateHistoryBean).\n"
                            + " Expected:\n" + _infoTextGenerateHistoryBean + "\n"
                            + " Found:\n" + _existingTextGenerateHistoryBean);
                }
                // Same five columns as textGenerateHistoryBean, under a table name that starts
                // with a capital letter, which must match the CREATE statement exactly.
                final HashMap<String, TableInfo.Column> _columnsImageGenerateHistoryBean = new HashMap<String, TableInfo.Column>(5);
                _columnsImageGenerateHistoryBean.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImageGenerateHistoryBean.put("context", new TableInfo.Column("context", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImageGenerateHistoryBean.put("mImgList", new TableInfo.Column("mImgList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImageGenerateHistoryBean.put("other1", new TableInfo.Column("other1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImageGenerateHistoryBean.put("index", new TableInfo.Column("index", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysImageGenerateHistoryBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesImageGenerateHistoryBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoImageGenerateHistoryBean = new TableInfo("ImageGenerateHistoryBean", _columnsImageGenerateHistoryBean, _foreignKeysImageGenerateHistoryBean, _indicesImageGenerateHistoryBean);
                final TableInfo _existingImageGenerateHistoryBean = TableInfo.read(db, "ImageGenerateHistoryBean");
                if (!_infoImageGenerateHistoryBean.equals(_existingImageGenerateHistoryBean)) {
                    return new RoomOpenHelper.ValidationResult(false, "ImageGenerateHistoryBean(com.cynemex.ai13.database.entity.ImageGenerateHistoryBean).\n"
                            + " Expected:\n" + _infoImageGenerateHistoryBean + "\n"
                            + " Found:\n" + _existingImageGenerateHistoryBean);
                }
                // Like the previous table but with imgBase64 and result in place of mImgList, six
                // columns in all.
                final HashMap<String, TableInfo.Column> _columnsPicComprehendHistoryBean = new HashMap<String, TableInfo.Column>(6);
                _columnsPicComprehendHistoryBean.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPicComprehendHistoryBean.put("context", new TableInfo.Column("context", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPicComprehendHistoryBean.put("imgBase64", new TableInfo.Column("imgBase64", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPicComprehendHistoryBean.put("result", new TableInfo.Column("result", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPicComprehendHistoryBean.put("other1", new TableInfo.Column("other1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPicComprehendHistoryBean.put("index", new TableInfo.Column("index", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPicComprehendHistoryBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPicComprehendHistoryBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPicComprehendHistoryBean = new TableInfo("PicComprehendHistoryBean", _columnsPicComprehendHistoryBean, _foreignKeysPicComprehendHistoryBean, _indicesPicComprehendHistoryBean);
                final TableInfo _existingPicComprehendHistoryBean = TableInfo.read(db, "PicComprehendHistoryBean");
                if (!_infoPicComprehendHistoryBean.equals(_existingPicComprehendHistoryBean)) {
                    return new RoomOpenHelper.ValidationResult(false, "PicComprehendHistoryBean(com.cynemex.ai13.database.entity.PicComprehendHistoryBean).\n"
                            + " Expected:\n" + _infoPicComprehendHistoryBean + "\n"
                            + " Found:\n" + _existingPicComprehendHistoryBean);
                }
                // Reached only when all seven tables matched; the null message means there is
                // nothing to report.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ea5bd2e624a70d1b9c9c2bd354122a7c", "bec7c8c6d266825ebbbf6ff5e78eda93");
        // The helper configuration takes the context, file name and the RoomOpenHelper callback
        // above; a null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory comes from the Room configuration, so the SQLite back end used is whatever
        // the builder supplied.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views exist in this schema, so both maps stay empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names must match the created tables exactly, including case, or observers of a
        // misspelled table get no change notices.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chatInfo","chatHistoryOld","creationListInfo","creationRecordInfo","textGenerateHistoryBean","ImageGenerateHistoryBean","PicComprehendHistoryBean");
    }

    @Override
    public void clearAllTables() {
        // Clearing does disk I/O, so the call is rejected on the main thread unless the builder
        // allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction goes through the database class rather than _db, so all seven
            // deletes commit or none do and the invalidation tracker learns of the change and
            // notifies observers.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `chatInfo`");
            _db.execSQL("DELETE FROM `chatHistoryOld`");
            _db.execSQL("DELETE FROM `creationListInfo`");
            _db.execSQL("DELETE FROM `creationRecordInfo`");
            _db.execSQL("DELETE FROM `textGenerateHistoryBean`");
            _db.execSQL("DELETE FROM `ImageGenerateHistoryBean`");
            _db.execSQL("DELETE FROM `PicComprehendHistoryBean`");
            // Marks success only after all seven deletes ran; if any delete throws, this line is
            // skipped and endTransaction rolls everything back.
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally, so the transaction is always closed, even when a delete fails.
            super.endTransaction();
            // A full checkpoint writes the log's pages back to the main file; the returned cursor
            // has no use and is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so it is skipped when the caller still
            // holds an outer transaction and this one was nested.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the type-converter classes its implementation needs; Room
        // checks these against the converters supplied to the builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ChatInfoDao.class, ChatInfoDaoImpl.getRequiredTypeConverters());
        _typeConvertersMap.put(ChatHistoryDao.class, ChatHistoryDaoImpl.getRequiredTypeConverters());
        _typeConvertersMap.put(CreationListInfoDao.class, CreationListInfoDaoImpl.getRequiredTypeConverters());
        _typeConvertersMap.put(CreationRecordInfoDao.class, CreationRecordInfoDaoImpl.getRequiredTypeConverters());
        _typeConvertersMap.put(TextGenerateDao.class, TextGenerateDaoImpl.getRequiredTypeConverters());
        _typeConvertersMap.put(PicComprehendDao.class, PicComprehendDaoImpl.getRequiredTypeConverters());
        _typeConvertersMap.put(ImgGenerateDao.class, ImgGenerateDaoImpl.getRequiredTypeConverters());
        // One entry per DAO, seven in all; each list comes from the matching implementation class.
        return _typeConvertersMap;
    }

    /**
     * Returns the shared ChatHistoryDao, cached in chatHistoryDao, by double-checked locking. The
     * unsynchronized read serves every call after the first. The second null check inside
     * synchronized(this) means that if two threads both miss the first check, only one
     * ChatHistoryDaoImpl is built and both get it.
     */
    @Override
    public ChatHistoryDao chatHistoryOldDao() {
        if (chatHistoryDao != null) {
            return chatHistoryDao;
        } else {
            synchronized(this) {
                if(chatHistoryDao == null) {
                    chatHistoryDao = new ChatHistoryDaoImpl(this);
                }
                return chatHistoryDao;
            }
        }
    }

    /**
     * Same lazy, locked creation as chatHistoryOldDao, cached in chatInfoDao.
     */
    @Override
    public ChatInfoDao chatInfoDao() {
        if (chatInfoDao != null) {
            return chatInfoDao;
        } else {
            synchronized(this) {
                if(chatInfoDao == null) {
                    chatInfoDao = new ChatInfoDaoImpl(this);
                }
                return chatInfoDao;
            }
        }
    }

    /**
     * Lazily builds and caches the ImgGenerateDaoImpl in imgGenerateDao, under the same monitor as
     * the other accessors.
     */
    @Override
    public ImgGenerateDao creationImgGenerateDao() {
        if (imgGenerateDao != null) {
            return imgGenerateDao;
        } else {
            synchronized(this) {
                if(imgGenerateDao == null) {
                    imgGenerateDao = new ImgGenerateDaoImpl(this);
                }
                return imgGenerateDao;
            }
        }
    }

    /**
     * Same double-checked creation, cached in creationListInfoDao.
     */
    @Override
    public CreationListInfoDao creationListInfoDao() {
        if (creationListInfoDao != null) {
            return creationListInfoDao;
        } else {
            synchronized(this) {
                if(creationListInfoDao == null) {
                    creationListInfoDao = new CreationListInfoDaoImpl(this);
                }
                return creationListInfoDao;
            }
        }
    }

    /**
     * Lazily builds and caches the PicComprehendDaoImpl in picComprehendDao.
     */
    @Override
    public PicComprehendDao creationPicComprehendDao() {
        if (picComprehendDao != null) {
            return picComprehendDao;
        } else {
            synchronized(this) {
                if(picComprehendDao == null) {
                    picComprehendDao = new PicComprehendDaoImpl(this);
                }
                return picComprehendDao;
            }
        }
    }

    /**
     * Same double-checked creation, cached in creationRecordInfoDao.
     */
    @Override
    public CreationRecordInfoDao creationRecordInfoDao() {
        if (creationRecordInfoDao != null) {
            return creationRecordInfoDao;
        } else {
            synchronized(this) {
                if(creationRecordInfoDao == null) {
                    creationRecordInfoDao = new CreationRecordInfoDaoImpl(this);
                }
                return creationRecordInfoDao;
            }
        }
    }

    /**
     * Lazily builds and caches the TextGenerateDaoImpl in textGenerateDao; like each accessor
     * here, it locks on this database object, so creations of different DAOs also wait on one
     * another.
     */
    @Override
    public TextGenerateDao creationTextGenerateDao() {
        if (textGenerateDao != null) {
            return textGenerateDao;
        } else {
            synchronized(this) {
                if(textGenerateDao == null) {
                    textGenerateDao = new TextGenerateDaoImpl(this);
                }
                return textGenerateDao;
            }
        }
    }
}
