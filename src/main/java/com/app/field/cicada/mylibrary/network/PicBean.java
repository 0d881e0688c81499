/*
 * Carries one picture's local path and its two server addresses; Serializable, so it can be passed
 * in an Intent extra or a Bundle.
 */
package com.app.field.cicada.mylibrary.network;

import java.io.Serializable;

/**
 * 上传图片：本地路径，上传后的地址和缩略图地址
 */
public class PicBean implements Serializable {
    /**
     * Each field starts empty rather than null, so a getter returns null only after a setter has
     * stored null.
     */
    private String localPath = "";
    private String url = "";
    private String thumb = "";

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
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
