/*
 * Declares the database's DAOs as abstract getters that Room's generated subclass implements, and
 * callers reach them through DatabaseSingle.getDb(), which builds the one instance. Of the seven
 * DAOs, only the creation list and creation record ones declare any operations; the other five are
 * empty interfaces.
 */
package com.cynemex.ai13.database;

import androidx.room.RoomDatabase;

import com.cynemex.ai13.database.dao.ChatHistoryDao;
import com.cynemex.ai13.database.dao.ChatInfoDao;
import com.cynemex.ai13.database.dao.CreationListInfoDao;
import com.cynemex.ai13.database.dao.CreationRecordInfoDao;
import com.cynemex.ai13.database.dao.ImgGenerateDao;
import com.cynemex.ai13.database.dao.PicComprehendDao;
import com.cynemex.ai13.database.dao.TextGenerateDao;

/**
 * The app's Room database; AppDatabase_Impl builds the tables and the DAOs.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract ChatHistoryDao chatHistoryOldDao();

    public abstract ChatInfoDao chatInfoDao();

    public abstract ImgGenerateDao creationImgGenerateDao();

    public abstract CreationListInfoDao creationListInfoDao();

    public abstract PicComprehendDao creationPicComprehendDao();

    public abstract CreationRecordInfoDao creationRecordInfoDao();

    public abstract TextGenerateDao creationTextGenerateDao();
}
