/*
 * Holds a login reply: a string result code plus a numeric user id.
 */
package com.app.field.cicada.mylibrary.network;

import java.io.Serializable;

/**
 * 登录结果：result 为 "1" 时 uid 为用户编号
 */
public class ResultBean implements Serializable {
    private String result = "";
    /**
     * Stays 0 when the reply carries no uid.
     */
    private int uid;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
