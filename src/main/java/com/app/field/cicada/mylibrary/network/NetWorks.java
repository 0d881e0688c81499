/*
 * Static helpers that send GET and form-encoded POST requests through one shared Retrofit service
 * and deliver each response body as a String to an RxJava Observer. Every public request method
 * builds the Observable from the current service and hands it to setSubscribe. setSubscribe
 * subscribes on a background scheduler and delivers results on the Android main thread. The
 * service is created once when the class loads, and setBaseUrl replaces it.
 */
package com.app.field.cicada.mylibrary.network;

import com.app.field.cicada.mylibrary.utils.RetrofitUtils;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetWorks extends RetrofitUtils {

    /**
     * 设置缓存
     */
    protected final static String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + NetWorks.CACHE_STALE_SEC;
    protected final static String CACHE_CONTROL_NETWORK = "max-age=0";
    /**
     * One day in seconds: 60 * 60 * 24 = 86400. CACHE_CONTROL_CACHE therefore reads
     * "only-if-cached, max-stale=86400".
     */
    protected final static long CACHE_STALE_SEC = 60 * 60 * 24;
    /**
     * Built from getRetrofit() when the class initialises and shared by all callers. It is not
     * final because setBaseUrl swaps it.
     */
    protected static NetService service = getRetrofit().create(NetService.class);

    private interface NetService {

        @GET
        Observable<String> getData(@Url String url, @QueryMap Map<String, Object> param);

        @GET
        Observable<String> getData(@Url String url);

        /**
         * The whole object is sent as a single form field named "map". The next overload instead
         * expands each map entry into its own form field.
         */
        @FormUrlEncoded
        @POST
        Observable<String> postData(@Url String url, @Field("map") Object workOrderBO);

        @FormUrlEncoded
        @POST
        Observable<String> postData(@Url String url, @FieldMap Map<String, Object> tableData);

    }

    /**
     * 设置新的BaseUrl
     */
    public static void setBaseUrl(String baseUrl) {
        // Derives a new Retrofit from the current one with a different base URL and replaces the
        // shared service. Calls made after this use the new base.
        service = getRetrofit().newBuilder().baseUrl(baseUrl).build().create(NetService.class);
    }

    /**
     * 统一线程处理
     */
    public static <T> void setSubscribe(Observable<T> o, Observer<T> s) {
        // The network call runs off the calling thread, and onNext, onError and onCompleted arrive
        // on the Android main thread, so observers can touch views.
        o.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * 发送网络请求，GET
     */
    public static void getData(String url, Map<String, Object> param, Observer<String> s) {
        setSubscribe(service.getData(url, param), s);
    }

    /**
     * 发送网络请求，POST
     */
    public static void postData(String url, Map<String, Object> param, Observer<String> s) {
        // Java picks this overload when the argument's static type is a Map, so each entry becomes
        // its own form field. Any other Object goes to the overload below.
        setSubscribe(service.postData(url, param), s);
    }

    /**
     * 发送网络请求，POST
     */
    public static void postData(String url,Object param, Observer<String> s) {
        setSubscribe(service.postData(url, param), s);
    }

    /**
     * 发送网络请求，GET
     */
    public static void getData(String url, Observer<String> s) {
        setSubscribe(service.getData(url), s);
    }

}
