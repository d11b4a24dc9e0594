// Stand-in for Umeng Share (com.umeng.socialize.bean), not served: the platforms the app shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
