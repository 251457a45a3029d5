/*
 * Request body for CommonApiService.baiduAccessToken. The constructor stores both strings as
 * given, with no null check.
 */
package com.cynemex.ai13.net.common.dto;

/**
 * Asks the backend for an access token of the AI text service, for a feature and an API type.
 */
public class BaiduAccessTokenDto {

    public String featureCode;
    public String type;

    public BaiduAccessTokenDto(String featureCode, String type) {
        this.featureCode = featureCode;
        this.type = type;
    }
}
