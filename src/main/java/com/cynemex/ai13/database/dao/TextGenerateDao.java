package com.cynemex.ai13.database.dao;

/**
 * DAO of table textGenerateHistoryBean; no screen queries it yet.
 */
public interface TextGenerateDao {
}
