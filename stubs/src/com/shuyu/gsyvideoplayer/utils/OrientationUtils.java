// Stand-in for GSYVideoPlayer's OrientationUtils: turns the activity between portrait and
// landscape when asked (no sensor listening).
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    private final Activity mActivity;
    private int mIsLand;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        mActivity = activity;
    }

    /** Accepted only: there is no sensor rotation to switch on or off. */
    public void setEnable(boolean enable) {
    }

    /** Portrait to landscape, or back. */
    public void resolveByClick() {
        if (mIsLand == 0) {
            mIsLand = 1;
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            backToProtVideo();
        }
    }

    /** Back to portrait; returns the delay (ms) to wait before leaving fullscreen: 0 here. */
    public int backToProtVideo() {
        if (mIsLand > 0) {
            mIsLand = 0;
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return 0;
    }

    /** 0 portrait, 1 landscape. */
    public int getIsLand() {
        return mIsLand;
    }

    public void releaseListener() {
    }
}
