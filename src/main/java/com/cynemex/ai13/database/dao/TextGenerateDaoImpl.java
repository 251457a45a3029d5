/*
 * Keeps no reference and issues no queries: the constructor discards the database, and no type
 * converters are required.
 */
package com.cynemex.ai13.database.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class TextGenerateDaoImpl implements TextGenerateDao {

    public TextGenerateDaoImpl(RoomDatabase db) {
    }

    public static List<Class<?>> getRequiredTypeConverters() {
        return Collections.emptyList();
    }
}
