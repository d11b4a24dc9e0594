// Stand-in for Umeng Share (com.umeng.socialize), not served: there is no WeChat client to share to,
// so sharing (directly or from the share board) reports to the callback that WeChat is not installed.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareAction {

    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private Object mMedia;
    private UMShareListener mCallback;
    private final List<SHARE_MEDIA> mDisplayList = new ArrayList<>();
    private ShareBoardlistener mShareBoardListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mMedia = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mMedia = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        mCallback = callback;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        mDisplayList.clear();
        mDisplayList.addAll(Arrays.asList(platforms));
        return this;
    }

    /** A button of the app's own on the share board; the board does not open here. */
    public ShareAction addButton(String showWord, String keyWord, String icon, String grayIcon) {
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        mShareBoardListener = listener;
        return this;
    }

    /** The board would offer the WeChat platforms, which are not installed: the callback hears so. */
    public void open(ShareBoardConfig config) {
        reportNotInstalled(mDisplayList.isEmpty() ? mPlatform : mDisplayList.get(0));
    }

    public void share() {
        reportNotInstalled(mPlatform);
    }

    private void reportNotInstalled(SHARE_MEDIA platform) {
        if (mCallback != null) {
            mCallback.onStart(platform);
            mCallback.onError(platform, notInstalled(platform));
        }
    }

    static Throwable notInstalled(SHARE_MEDIA platform) {
        return new IllegalStateException("WeChat is not installed (" + platform + ")");
    }
}
