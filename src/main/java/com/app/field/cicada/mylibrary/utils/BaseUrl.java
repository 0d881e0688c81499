/*
 * Holds the server root and the upload endpoints built from it.
 */
package com.app.field.cicada.mylibrary.utils;

/**
 * 服务器地址：由系统属性 travilurl 指定，以 "/" 结尾
 */
public class BaseUrl {
    /**
     * Read once when the class loads, so changing the property afterwards does not alter these
     * constants.
     */
    public static final String travilurl = System.getProperty("travilurl", "http://127.0.0.1:8080/");

    //图片上传
    public static final String photoUpLoadUrl = travilurl + "uploadPhoto";

    //视频、音频分段上传
    public static final String videoUpLoadUrl = travilurl + "uploadVideo";
}
