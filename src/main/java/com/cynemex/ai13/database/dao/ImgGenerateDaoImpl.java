/*
 * Keeps nothing and queries nothing: the database passed in is ignored, and no type converters are
 * required.
 */
package com.cynemex.ai13.database.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class ImgGenerateDaoImpl implements ImgGenerateDao {

    public ImgGenerateDaoImpl(RoomDatabase db) {
    }

    public static List<Class<?>> getRequiredTypeConverters() {
        return Collections.emptyList();
    }
}
