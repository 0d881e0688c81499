package com.app.field.cicada.mylibrary.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

/**
  * @describe：	微信客户端回调activity示例
  */
public class WXEntryActivity extends WXCallbackActivity {
}
