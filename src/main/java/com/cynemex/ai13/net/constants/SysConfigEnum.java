/*
 * Maps each setting to its lowercase backend key. Look a setting up with getKeyName(), for example
 * LoginData.getConfig(NEED_PAY.getKeyName(), fallback). name() gives the uppercase constant
 * instead, which does not match these keys.
 */
package com.cynemex.ai13.net.constants;

/**
 * Settings the backend hands out, read by their key name.
 */
public enum SysConfigEnum {
    NEED_PAY("need_pay"),
    FREE_TRIALS("free_trials"),
    AITOOL_ENABLE_TEXTCENSOR("aitool_enable_textcensor"),
    AITOOL_PPT_APPID("aitool_ppt_appid"),
    AITOOL_PPT_SECRET("aitool_ppt_secret");

    private final String keyName;

    SysConfigEnum(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyName() {
        return keyName;
    }
}
