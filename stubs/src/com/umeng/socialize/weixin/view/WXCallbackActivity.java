// Stand-in for the Umeng share SDK's WeChat callback activity: WeChat never calls back here, so
// it finishes as soon as it is created.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
