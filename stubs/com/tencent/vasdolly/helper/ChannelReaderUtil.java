// Stand-in for VasDolly (com.tencent.vasdolly.helper), not served: VasDolly reads a channel written
// into the signed APK. Here the channel is the one the app declares in its manifest meta-data
// UMENG_CHANNEL, or "official" when it declares none; never null.
package com.tencent.vasdolly.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class ChannelReaderUtil {

    private static final String DEFAULT_CHANNEL = "official";

    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("UMENG_CHANNEL");
            if (channel != null && !channel.toString().isEmpty()) {
                return channel.toString();
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // Falls through to the default channel.
        }
        return DEFAULT_CHANNEL;
    }
}
