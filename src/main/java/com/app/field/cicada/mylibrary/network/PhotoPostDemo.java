/*
 * Prepares a multipart upload body for each image in a list on a five-thread pool, then blocks
 * until every task has ended. Each task reads the file directly with an image/png type and adds
 * xtype, timestamp and token form fields.
 */
package com.app.field.cicada.mylibrary.network;

import android.util.Log;

import com.app.field.cicada.mylibrary.tools.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * 多线程上传图片
 */
public class PhotoPostDemo {
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private final OkHttpClient client = new OkHttpClient();
    private PicBean resultBean = null;

    private List<PicBean> resultList;

    //参数：上传图片集合，xtype
    public void uploadImg(List<PicBean> picList, final String xtype) {
        resultList = new ArrayList<>();
        // At most five images are processed at once; any further tasks wait in the pool's queue.
        ExecutorService exec = Executors.newFixedThreadPool(5);
        for (int i = 0; i < picList.size(); i++) {
            final String localPath = picList.get(i).getLocalPath();
            Runnable thread = new Runnable() {
                @Override
                public void run() {
                    postPicData(xtype, localPath);
                }
            };
            exec.submit(thread);
        }
        // No new tasks are accepted after this. The loop below then waits for the submitted ones
        // to finish.
        exec.shutdown();
        try {
            // Polls isTerminated once a second, blocking the calling thread until every task has
            // ended. An interrupted sleep is ignored and polling continues.
            while (true) {
                if (exec.isTerminated()) {
                    Log.e("===>","所有图片都上完成");
                    break;
                } else {
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void postPicData(String xtype, String localPath) {

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        File file = new File(localPath);

        // The file itself is the part body, without re-encoding, and the part is labelled
        // image/png.
        builder.addFormDataPart("Filedata", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));

        // The map must contain "timestamp" and "token", or toString throws NullPointerException.
        Map<String, Object> map = Tools.getToken("YOUR_TOKEN_SECRET");
        String timestamp = map.get("timestamp").toString();
        String token = map.get("token").toString();

        builder.addFormDataPart("xtype", xtype);
        builder.addFormDataPart("timestamp", timestamp);
        builder.addFormDataPart("token", token);

        RequestBody requestBody = builder.build();
    }


}
