package com.cynemex.ai13.database.dao;

/**
 * DAO of table chatInfo; no screen queries it yet.
 */
public interface ChatInfoDao {
}
