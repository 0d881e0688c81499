/*
 * Holds an upload reply: a numeric status, a message and the stored picture's two addresses.
 */
package com.app.field.cicada.mylibrary.network;

import java.io.Serializable;

/**
 * 上传结果：status 为 111111 表示成功
 */
public class PicUpResult implements Serializable {
    /**
     * Defaults to 0 when the reply has no status, and 0 never equals the success value 111111.
     */
    private int status;
    /**
     * Strings start empty, not null, so they can be shown or compared without a null check unless
     * a setter stores null.
     */
    private String message = "";
    private String url = "";
    private String thumb = "";

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
