// Stand-in for JCore (cn.jpush.android.service), not served: the service JPush keeps its connection
// in; here a plain service with nothing to bind.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
