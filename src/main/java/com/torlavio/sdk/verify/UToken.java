/*
 * Login result whose success flag is fixed by the constructor chosen: the no-arg one gives
 * failure, the two-argument one success, and no setter changes it later.
 */
package com.torlavio.sdk.verify;

/**
 * 登录认证结果
 * a failed login carries no user id and no token
 */
public class UToken {

    private boolean suc;
    private String userID;
    private String token;

    public UToken() {
        this.suc = false;
    }

    public UToken(String userID, String token) {
        this.suc = true;
        this.userID = userID;
        this.token = token;
    }

    public boolean isSuc() {
        return suc;
    }

    public String getUserID() {
        return userID;
    }

    public String getToken() {
        return token;
    }
}
