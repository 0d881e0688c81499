/*
 * Wraps fastjson so parse failures come back as null instead of exceptions, and adds serializing
 * and comma joining.
 */
package com.app.field.cicada.mylibrary.tools;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * fastjson 解析，不是对应的 JSON 时返回 null
 */
public class FastJsonTools {

    public static <T> T getBean(String json, Class<T> cls) {
        try {
            return JSON.parseObject(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> getBeans(String json, Class<T> cls) {
        try {
            return JSON.parseArray(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * 列表转成逗号分隔的字符串，如 "12,15,20"
     */
    public static String arrayToStrWithComma(List<String> list) {
        // A single item gives no comma, e.g. ["12"] gives "12"; a null list throws
        // NullPointerException.
        return String.join(",", list);
    }
}
