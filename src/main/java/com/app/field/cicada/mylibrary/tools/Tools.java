/*
 * Signs upload requests by hashing a secret together with the current time.
 */
package com.app.field.cicada.mylibrary.tools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class Tools {

    /**
     * 上传签名：timestamp 为当前毫秒数，token 为 MD5(secret + timestamp)
     */
    public static Map<String, Object> getToken(String secret) {
        // The same timestamp string is stored and hashed, so the two map entries belong together.
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> map = new HashMap<>();
        map.put("timestamp", timestamp);
        map.put("token", md5(secret + timestamp));
        return map;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops negative bytes from sign-extending; each byte gives two
                // lowercase hex digits, 32 in total.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Both checked exceptions are rethrown unchecked, so getToken declares none.
            throw new RuntimeException(e);
        }
    }
}
