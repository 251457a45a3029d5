/*
 * Saves, deletes and lists records. Deleting by time removes every record that has that time
 * value, and both list methods filter by user name.
 */
package com.cynemex.ai13.database.dao;

import com.cynemex.ai13.database.entity.CreationRecordInfo;

import java.util.List;

/**
 * The stored results of the writing tools, table creationRecordInfo. groupId is the tool's id.
 */
public interface CreationRecordInfoDao {

    /**
     * An id of 0 lets the database choose the id.
     */
    void insert(CreationRecordInfo info);

    /** Removes the record made at this time. */
    void delete(long time);

    /** Removes every record of one tool for one user. */
    void delete(int groupId, String userName);

    /** One tool's records for one user, newest first. */
    List<CreationRecordInfo> getInfoInTypeAll(int groupId, String userName);

    /** The newest record of each tool for one user, newest first. */
    List<CreationRecordInfo> getLatestOfEachGroup(String userName);
}
