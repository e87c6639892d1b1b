// Stand-in for the Umeng share SDK's ShareAction: a plain stand-in of a social service. share()
// reaches no platform; it answers like a device without the target app: the listener gets
// onStart, then onError with "app not installed".
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        Log.i("ShareAction", "share to " + mPlatform + ": app not installed");
        if (mListener != null) {
            mListener.onStart(mPlatform);
            mListener.onError(mPlatform, new Throwable("没有安装应用 (" + mPlatform + " app not installed)"));
        }
    }
}
