// Stand-in for Umeng Share (com.umeng.socialize.media), not served: a web link to share as a card.
package com.umeng.socialize.media;

public class UMWeb {

    public String title;
    public String description;

    private final String mUrl;
    private UMImage mThumb;

    public UMWeb(String url) {
        mUrl = url;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}
