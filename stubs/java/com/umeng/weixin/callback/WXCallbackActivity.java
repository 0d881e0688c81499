/*
 * Small stand-in for WXCallbackActivity of the Umeng share SDK (com.umeng.weixin.callback),
 * the WeChat share callback, which no registry here serves: a plain Activity.
 */
package com.umeng.weixin.callback;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
