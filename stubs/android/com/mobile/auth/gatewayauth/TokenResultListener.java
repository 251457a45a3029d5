// Stand-in for the one-key sign-in SDK (com.mobile.auth.gatewayauth): the token callback.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String json);

    void onTokenFailed(String json);
}
