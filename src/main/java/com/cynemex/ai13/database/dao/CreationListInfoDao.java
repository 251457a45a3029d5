/*
 * Two operations on the tool rows: read them all, and write one back over the row that has its id.
 */
package com.cynemex.ai13.database.dao;

import com.cynemex.ai13.database.entity.CreationListInfo;

import java.util.List;

/**
 * The writing tools of table creationListInfo.
 */
public interface CreationListInfoDao {

    /** Every tool, in insertion (id) order. */
    List<CreationListInfo> getAll();

    void update(CreationListInfo info);
}
