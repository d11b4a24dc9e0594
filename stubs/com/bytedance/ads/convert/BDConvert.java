// Stand-in for Bytedance AppConvert (com.bytedance.ads.convert), not served: reports app activation
// to the ad platform; nothing is reported here.
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;

public final class BDConvert {

    private BDConvert() {
    }

    public static void init(Context context, Activity activity) {
    }
}
