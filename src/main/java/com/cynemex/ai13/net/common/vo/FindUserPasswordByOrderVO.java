/*
 * Answer of CommonApiService.findUserPasswordByOrder, read only through getUserName; nothing here
 * assigns userName.
 */
package com.cynemex.ai13.net.common.vo;

/**
 * The account whose password was reset through a merchant order number.
 */
public class FindUserPasswordByOrderVO {

    private String userName;

    public String getUserName() {
        return userName;
    }
}
