/*
 * Room converter pair: toJson writes the field list as a Gson JSON array, and toList reads it
 * back.
 */
package com.cynemex.ai13.entity

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a tool's form fields in one text column as a JSON array.
 */
class ContentConverter {

    @TypeConverter
    fun toJson(list: List<CreationContentInfo>): String = Gson().toJson(list)

    /**
     * The TypeToken keeps the element type, which a plain List class would lose to erasure.
     */
    @TypeConverter
    fun toList(json: String): List<CreationContentInfo> =
        Gson().fromJson(json, object : TypeToken<List<CreationContentInfo>>() {}.type)
}
