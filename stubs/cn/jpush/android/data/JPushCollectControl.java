// Stand-in for JPush (cn.jpush.android.data), not served: which device data the SDK may collect.
// Nothing collects here, so the choices are not kept.
package cn.jpush.android.data;

public class JPushCollectControl {

    public static class Builder {

        public Builder ssid(boolean collect) {
            return this;
        }

        public Builder bssid(boolean collect) {
            return this;
        }

        public Builder wifi(boolean collect) {
            return this;
        }

        public JPushCollectControl build() {
            return new JPushCollectControl();
        }
    }
}
