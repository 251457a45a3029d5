/*
 * Percent-encodes text for use inside a URL.
 */
package com.cynemex.ai13.net.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HttpUtil {

    /**
     * URL-encodes text as UTF-8 so it can be passed as a query parameter.
     */
    public static String toUtf8(String text) {
        try {
            // URLEncoder uses form encoding, so a space becomes '+': "a b" encodes to "a+b".
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // The Java platform must support UTF-8, so this branch cannot run in practice;
            // wrapping it unchecked spares callers a checked exception.
            throw new IllegalStateException(e);
        }
    }
}
