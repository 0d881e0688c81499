/*
 * Wraps NetWorks for screens that implement MyCallBack. Each request first checks that the network
 * is reachable, prepends _baseUrl to the given path, and routes the outcome. Any non-empty body
 * goes to success. A null or empty body goes to failure or to a toast, depending on
 * isReturnFailure. A transport error, or no network at all, goes to error. Responses arrive on the
 * main thread through NetWorks.setSubscribe.
 */
package com.app.field.cicada.mylibrary.network;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.app.field.cicada.mylibrary.tools.LogTools;
import com.app.field.cicada.mylibrary.utils.OkHttp3Utils;
import com.app.field.cicada.mylibrary.utils.PreferenceService;
import com.app.field.cicada.mylibrary.utils.ShowMessage;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

public class RequestData {
    public MyCallBack mCallBack = null;
    private Dialog mLoading = null;
    private Context mContext = null;
    private boolean isReturnFailure = false;        //在某些情况下，需要返回failure
    private boolean isCode = false;                 //是否有code返回
    /**
     * Prepended to every url passed to the request methods, and replaced by setBasicUrl.
     */
    private String _baseUrl = "http://203.0.113.10:9000/Lykd/";
    private boolean hasSuccessState = true;         //是否有success状态返回

    private boolean isParameter = true;             //是否post动态参数

    public interface MyCallBack {
        void success(String result);

        void failure(String result);

        void error();
    }

    private PreferenceService mService = null;

    public RequestData(Context context) {
        mContext = context;
        // The context must implement MyCallBack, or this cast throws ClassCastException.
        mCallBack = (MyCallBack) context;
        mService = new PreferenceService(context);
        mService.open("login_message");
    }

    public RequestData(Context context, Fragment frgment) {
        mContext = context;
        // Here the fragment receives the callbacks, while the context is still used for network
        // checks and toasts.
        mCallBack = (MyCallBack) frgment;
        mService = new PreferenceService(context);
        mService.open("login_message");
    }

    public void isReturnFailure(boolean isReturnFailure) {
        this.isReturnFailure = isReturnFailure;
    }

    public void setHasSuccessState (boolean hasSuccessState) {
        this.hasSuccessState = hasSuccessState;
    }

    public void isCode(boolean isCode) {
        this.isCode = isCode;
    }

    public void setBasicUrl (String baseUrl) {
        this._baseUrl = baseUrl;
    }

    /**
     * 加动态参数
     */
    public void setParameter (boolean isParameter) {
        this.isParameter = isParameter;
    }

    public void getData(final String url, Map<String, Object> params) {
        // With no reachable network, error() is called synchronously and no request is made.
        if (!OkHttp3Utils.isNetworkReachable(mContext)) {
            mCallBack.error();
            return;
        }
        // Plain string concatenation: with _baseUrl ending in "/", a url "a/b" gives _baseUrl +
        // "a/b", so relative urls should not start with "/".
        NetWorks.getData(_baseUrl + url, params, new Observer<String>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                // Every Retrofit or RxJava failure maps to error(); failure() is never used for
                // these.
                mCallBack.error();
            }
            @Override
            public void onNext(String s) {
                successData(s);
            }
        });
    }

    public void getData(final String url) {
        if (!OkHttp3Utils.isNetworkReachable(mContext)) {
            mCallBack.error();
            return;
        }
        NetWorks.getData(_baseUrl + url, new Observer<String>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                mCallBack.error();
            }
            @Override
            public void onNext(String s) {
                successData(s);
            }
        });
    }

    public void postData(final String url, Object params) {
        if (!OkHttp3Utils.isNetworkReachable(mContext)) {
            mCallBack.error();
            return;
        }
        // While isParameter is true, a null argument is replaced by a new Object. When it is
        // false, null is passed on to NetWorks.postData unchanged.
        if (isParameter) {
            if (params == null) {
                params = new Object();
            }
        }
        // Logs the full URL followed by params.toString().
        LogTools.e("======> param " + _baseUrl + url + params);
        NetWorks.postData(_baseUrl + url, params, new Observer<String>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mCallBack.error();
            }
            @Override
            public void onNext(String s) {
                successData(s);
            }
        });
    }

    public void postData(final String url, Map<String, Object> params) {
        if (!OkHttp3Utils.isNetworkReachable(mContext)) {
            mCallBack.error();
            return;
        }
        if (isParameter) {
            if (params == null) {
                // Same rule as the Object overload, but an empty HashMap stands in for null, so
                // this Map overload is still the one called.
                params = new HashMap<>();
            }
        }
        LogTools.e("======> param " + _baseUrl + url + params);
        NetWorks.postData(_baseUrl + url, params, new Observer<String>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mCallBack.error();
            }
            @Override
            public void onNext(String s) {
                successData(s);
            }
        });
    }

    /**
     * isReturnFailure decides whether the fixed message goes to the callback's failure() or is
     * shown as a toast with no callback.
     */
    private void failureData() {
        if (isReturnFailure) {
            mCallBack.failure("网速不给力");
        } else {
            ShowMessage.showToast(mContext, "网速不给力");
        }
    }

    private void successData(String s) {
        // Only a null or empty body counts as failure. Any other text, including a server-side
        // error payload, is passed to success unchanged.
        if (s != null && !"".equals(s)) {
            mCallBack.success(s);
        } else {
            failureData();
        }
    }

}
