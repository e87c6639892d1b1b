// Stand-in for the Umeng analytics SDK: nothing is collected or sent; the setting is logged.
package com.umeng.analytics;

import android.util.Log;

public final class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i("MobclickAgent", "page collection mode " + mode);
    }
}
