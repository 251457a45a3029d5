package com.cynemex.ai13.database.dao;

/**
 * DAO of table ImageGenerateHistoryBean; no screen queries it yet.
 */
public interface ImgGenerateDao {
}
