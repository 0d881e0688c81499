/*
 * Uploads a list of local images concurrently as multipart POSTs and reports the results to an
 * UpLoadListener taken from the fragment or context. uploadImg hands each path to a pool thread
 * that runs postPicData. postPicData re-encodes the image, adds xtype, timestamp and token, and
 * enqueues the request. Every response or failure is turned into a PicBean by success or error.
 * Both methods post to the Activity's UI thread, where the bean is appended to resultList. With
 * flag 1 the listener hears after each image. Otherwise it hears once resultList reaches the size
 * of picList.
 */
package com.app.field.cicada.mylibrary.network;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.app.field.cicada.mylibrary.tools.BitmapTools;
import com.app.field.cicada.mylibrary.tools.FastJsonTools;
import com.app.field.cicada.mylibrary.tools.LogTools;
import com.app.field.cicada.mylibrary.tools.Tools;
import com.app.field.cicada.mylibrary.utils.BaseUrl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PhotoPost {
    private static final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");
    /**
     * Static, so every PhotoPost instance shares one OkHttp client.
     */
    private static OkHttpClient client = new OkHttpClient();
    /**
     * Only appended to inside the UI-thread runnables of success and error. Its size counts
     * finished uploads, failures included.
     */
    private List<PicBean> resultList = null;
    private List<PicBean> picList = null;
    private Context context = null;
    private UpLoadListener upLoadListener;
    private int flag = 0;//标识：1每张上传后即回调，其他全部上传后回调

    public interface UpLoadListener {
        void upLoadError(String error);

        void upLoadResult(List<PicBean> picList);
    }


    /**
     * 构造方法
     */
    public PhotoPost(Context context, Fragment fragment) {
        // The fragment must implement UpLoadListener, or the cast throws ClassCastException. flag
        // stays 0 here, so the listener is called only once every image has finished.
        this.context = context;
        upLoadListener = (UpLoadListener) fragment;
    }

    /**
     * 构造方法
     */
    public PhotoPost(Context context, int flag) {
        this.context = context;
        // The context must implement UpLoadListener. success and error also cast it to Activity.
        upLoadListener = (UpLoadListener) context;
        this.flag = flag;
    }

    //参数：上传图片集合，xtype
    public void uploadImg(List<PicBean> picList, final String xtype) {
        // One list is reused across calls: it is cleared rather than replaced before the new batch
        // starts.
        if (resultList == null) {
            resultList = new ArrayList<>();
        } else {
            resultList.clear();
        }
        this.picList = picList;
        // One thread per image so all uploads start together. Math.max keeps the count at least 1
        // because newFixedThreadPool rejects zero: 3 images give 3 threads, an empty list gives 1.
        final ExecutorService exec = Executors.newFixedThreadPool(Math.max(1, picList.size()));
        // Task submission runs on its own single thread, so uploadImg returns at once.
        ExecutorService es = Executors.newSingleThreadExecutor();
        es.execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < picList.size(); i++) {
                    try {
                        // Copied into a local variable so the anonymous Runnable can capture the
                        // path for this iteration.
                        final String localPath = picList.get(i).getLocalPath();
                        Runnable thread = new Runnable() {
                            @Override
                            public void run() {
                                postPicData(xtype, localPath);
                            }
                        };
                        exec.submit(thread);
                    } catch (Exception e) {

                    }
                }
                // Runs after every task is submitted. Queued uploads still run, and the pool
                // threads exit when they finish.
                exec.shutdown();
            }
        });
        es.shutdown();
    }


    //xtype,localpath
    public void postPicData(String xtype, String localPath) {

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        File file = new File(localPath);

        //获取并压缩图片
        Bitmap bms = BitmapTools.getimage(localPath);
        // The bitmap from BitmapTools.getimage is re-encoded as JPEG at quality 100. The File is
        // only used for its name in the part header.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bms.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] datas = baos.toByteArray();

        builder.addFormDataPart("Filedata", file.getName(), RequestBody.create(MEDIA_TYPE_JPEG, datas));

        // The returned map must hold "timestamp" and "token" entries. If either is missing,
        // toString throws NullPointerException.
        Map<String, Object> map = Tools.getToken("YOUR_TOKEN_SECRET");
        String timestamp = map.get("timestamp").toString();
        String token = map.get("token").toString();

        builder.addFormDataPart("xtype", xtype);
        builder.addFormDataPart("timestamp", timestamp);
        builder.addFormDataPart("token", token);

        RequestBody requestBody = builder.build();

        // The later post(requestBody) replaces the method set by method("GET", null), so the
        // request is sent as POST with the multipart body.
        Request request = new Request.Builder()
                .method("GET", null)
                .url(BaseUrl.photoUpLoadUrl)
                .post(requestBody)
                .build();

        //异步请求
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogTools.e("上传图片：  失败 e.getLocalizedMessage() = " + e.getLocalizedMessage());
                error(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once. Its text is both logged and parsed.
                String success = response.body().string();
                LogTools.e("上传照片成功：response = " + success);
                PicUpResult entity = FastJsonTools.getBean(success, PicUpResult.class);
                if (entity != null) {
                    // Only status 111111 takes the success path. Any other status is reported with
                    // the server's message.
                    if (entity.getStatus() == 111111) {
                        String resulturl = entity.getUrl();
                        String resultsmall = entity.getThumb();//缩略图地址
                        LogTools.e("=====> resulturl = " + resulturl);
                        success(resulturl, resultsmall);
                    } else {
                        error(entity.getMessage());
                    }
                } else {
                    // Reached when FastJsonTools.getBean returns null for the body.
                    error("图片上传失败");
                }
            }
        });

    }

    /**
     * Adds an empty placeholder bean so that failed uploads still count toward picList.size(). For
     * example, with 3 images where 2 succeed, the third callback makes the size 3. If that last
     * callback is this one, upLoadError fires; otherwise upLoadResult receives a list containing
     * the empty bean.
     */
    private void error(final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PicBean bean = new PicBean();
                bean.setUrl("");
                bean.setThumb("");
                resultList.add(bean);
                if (upLoadListener != null) {
                    if (flag == 1) {
                        upLoadListener.upLoadError(msg);
                    } else {
                        if (resultList.size() == picList.size()) {
                            upLoadListener.upLoadError(msg);
                        }
                    }
                }
            }
        });
    }

    private void success(final String url, final String thumb) {

        // The bean is built on the OkHttp callback thread, but it is added on the UI thread so
        // resultList is changed in one place only.
        final PicBean bean = new PicBean();
        bean.setUrl(url);
        bean.setThumb(thumb);

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                resultList.add(bean);
                if (upLoadListener != null) {
                    if (flag == 1) {
                        // With flag 1 the same growing list is passed after each upload, so the
                        // first call sees 1 item, the next 2, and so on.
                        upLoadListener.upLoadResult(resultList);
                    } else {
                        if (resultList.size() == picList.size()) {
                            upLoadListener.upLoadResult(resultList);
                        }
                    }
                }
            }
        });
    }

}
