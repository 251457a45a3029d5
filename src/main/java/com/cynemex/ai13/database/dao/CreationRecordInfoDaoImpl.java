/*
 * Runs the record SQL directly and turns cursor rows into CreationRecordInfo objects through one
 * shared reader. Writes go to the writable database, and both list methods go through that reader,
 * differing only in their SQL.
 */
package com.cynemex.ai13.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.cynemex.ai13.database.entity.CreationRecordInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CreationRecordInfoDaoImpl implements CreationRecordInfoDao {

    private final RoomDatabase __db;

    public CreationRecordInfoDaoImpl(RoomDatabase db) {
        this.__db = db;
    }

    /**
     * Because of OR ABORT, an id that already exists fails the statement: id 7 is inserted as 7 or
     * fails, while id 0 gets a new id.
     */
    @Override
    public void insert(CreationRecordInfo info) {
        // An id of 0 becomes NULL, so SQLite assigns the next one.
        __db.getOpenHelper().getWritableDatabase().execSQL("INSERT OR ABORT INTO `creationRecordInfo` (`groupId`,`title`,`sendData`,`result`,`time`,`userName`,`img`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))",
                new Object[]{info.getGroupId(), info.getTitle(), info.getSendData(), info.getResult(), info.getTime(),
                        info.getUserName(), info.getImg(), info.getId()});
    }

    @Override
    public void delete(long time) {
        // Matches by equality, so every record that shares this time is removed, not only the
        // first.
        __db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `creationRecordInfo` WHERE `time` = ?", new Object[]{time});
    }

    @Override
    public void delete(int groupId, String userName) {
        __db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `creationRecordInfo` WHERE `groupId` = ? AND `userName` = ?", new Object[]{groupId, userName});
    }

    @Override
    public List<CreationRecordInfo> getInfoInTypeAll(int groupId, String userName) {
        // Both filters must match; a null userName matches no row, because = against NULL is never
        // true in SQL.
        return query("SELECT * FROM `creationRecordInfo` WHERE `groupId` = ? AND `userName` = ? ORDER BY `time` DESC", groupId, userName);
    }

    /**
     * Groups the rows by tool, then orders the groups by their newest time: tool 1 with times 5
     * and 9 and tool 2 with time 7 give tool 1 at 9, then tool 2 at 7.
     */
    @Override
    public List<CreationRecordInfo> getLatestOfEachGroup(String userName) {
        // With MAX(), SQLite takes the other columns of each group from its newest row.
        return query("SELECT *, MAX(`time`) FROM `creationRecordInfo` WHERE `userName` = ? GROUP BY `groupId` ORDER BY `time` DESC", userName);
    }

    /**
     * The arguments bind to the ? marks in order, and the cursor closes once the list is built or
     * a lookup throws.
     */
    private List<CreationRecordInfo> query(String sql, Object... args) {
        try (Cursor c = __db.query(sql, args)) {
            List<CreationRecordInfo> list = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                CreationRecordInfo info = new CreationRecordInfo(
                        c.getInt(c.getColumnIndexOrThrow("groupId")),
                        c.getString(c.getColumnIndexOrThrow("title")),
                        c.getString(c.getColumnIndexOrThrow("sendData")),
                        c.getString(c.getColumnIndexOrThrow("result")),
                        c.getLong(c.getColumnIndexOrThrow("time")),
                        c.getString(c.getColumnIndexOrThrow("userName")),
                        c.getString(c.getColumnIndexOrThrow("img")));
                // The id is set after construction because the constructor does not take one.
                info.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                list.add(info);
            }
            return list;
        }
    }

    public static List<Class<?>> getRequiredTypeConverters() {
        return Collections.emptyList();
    }
}
