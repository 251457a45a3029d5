/*
 * Holds the account and settings answered by login, loginByToken and userInfo. The fields are
 * package-private with no setters, so nothing outside this package assigns them. Settings are read
 * through getConfig, and token and features have no getters here.
 */
package com.cynemex.ai13.net;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the backend knows of this install: its settings and, once signed in, the account, its
 * session token and the paid features it holds. An empty user name means signed out.
 */
public class LoginData {

    String userName;
    String password;
    String token;
    List<String> features = new ArrayList<>();
    Map<String, String> config = new HashMap<>();

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getConfig(String key, String defaultValue) {
        // A null map or a missing key both give the default: with no "free_trials" entry,
        // getConfig("free_trials", "3") returns "3".
        String value = config == null ? null : config.get(key);
        return value == null ? defaultValue : value;
    }
}
