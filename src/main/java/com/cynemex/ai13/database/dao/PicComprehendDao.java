package com.cynemex.ai13.database.dao;

/**
 * DAO of table PicComprehendHistoryBean; no screen queries it yet.
 */
public interface PicComprehendDao {
}
