/*
 * Body of CommonApiService.loginByToken, built by NetManager.logNetSingle. The token cannot change
 * after construction.
 */
package com.cynemex.ai13.net.common.dto;

/**
 * The one-key sign-in token, posted by the sign-in page and exchanged with the backend.
 */
public class TokenDto {

    private String token;

    public TokenDto(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
