/*
 * Maps creationListInfo rows to CreationListInfo objects and back with hand-written SQL. getAll
 * reads every column by name and rebuilds each object, and update writes every column of one
 * object over the row with the same id. The content list passes through ContentConverter in both
 * directions, so a list read by getAll and then updated is stored in the same text form.
 */
package com.cynemex.ai13.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.cynemex.ai13.database.entity.CreationListInfo;
import com.cynemex.ai13.entity.ContentConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CreationListInfoDaoImpl implements CreationListInfoDao {

    private final RoomDatabase __db;
    private final ContentConverter __contentConverter = new ContentConverter();

    public CreationListInfoDaoImpl(RoomDatabase db) {
        this.__db = db;
    }

    @Override
    public List<CreationListInfo> getAll() {
        // Try-with-resources closes the cursor even when a column lookup throws partway through.
        try (Cursor c = __db.query("SELECT * FROM `creationListInfo` ORDER BY `id`", null)) {
            List<CreationListInfo> list = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                // getColumnIndexOrThrow throws if a column is missing; the integer flags read as
                // true for any nonzero value, so both 1 and 2 become true.
                CreationListInfo info = new CreationListInfo(
                        c.getString(c.getColumnIndexOrThrow("title2")),
                        c.getString(c.getColumnIndexOrThrow("title")),
                        c.getString(c.getColumnIndexOrThrow("introduction")),
                        c.getString(c.getColumnIndexOrThrow("messageContent")),
                        c.getLong(c.getColumnIndexOrThrow("collectTime")),
                        c.getLong(c.getColumnIndexOrThrow("historyTime")),
                        c.getString(c.getColumnIndexOrThrow("image")),
                        c.getString(c.getColumnIndexOrThrow("backImage")),
                        __contentConverter.toList(c.getString(c.getColumnIndexOrThrow("content"))),
                        c.getInt(c.getColumnIndexOrThrow("isCollect")) != 0,
                        c.getInt(c.getColumnIndexOrThrow("isHistory")) != 0,
                        c.getInt(c.getColumnIndexOrThrow("isSeleted")) != 0,
                        c.getString(c.getColumnIndexOrThrow("userName")));
                // The id is not a constructor argument, so it is set afterwards; update later
                // matches the row on it.
                info.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                list.add(info);
            }
            return list;
        }
    }

    @Override
    public void update(CreationListInfo info) {
        // Overwrites all thirteen columns, so pass an object that was read through getAll and then
        // changed, not a partly filled one; an id with no matching row changes nothing, and the
        // booleans are written as 1 or 0.
        __db.getOpenHelper().getWritableDatabase().execSQL("UPDATE OR ABORT `creationListInfo` SET `title2` = ?,`title` = ?,`introduction` = ?,`messageContent` = ?,`collectTime` = ?,`historyTime` = ?,`image` = ?,`backImage` = ?,`content` = ?,`isCollect` = ?,`isHistory` = ?,`isSeleted` = ?,`userName` = ? WHERE `id` = ?",
                new Object[]{info.getTitle2(), info.getTitle(), info.getIntroduction(), info.getMessageContent(),
                        info.getCollectTime(), info.getHistoryTime(), info.getImage(), info.getBackImage(),
                        __contentConverter.toJson(info.getContent()), info.isCollect() ? 1 : 0,
                        info.isHistory() ? 1 : 0, info.isSeleted() ? 1 : 0, info.getUserName(), info.getId()});
    }

    public static List<Class<?>> getRequiredTypeConverters() {
        return Collections.emptyList();
    }
}
