package com.cynemex.ai13.database.dao;

/**
 * DAO of table chatHistoryOld; no screen queries it yet.
 */
public interface ChatHistoryDao {
}
