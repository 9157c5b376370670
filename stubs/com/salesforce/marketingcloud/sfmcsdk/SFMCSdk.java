// Stand-in for Marketing Cloud's SDK (push, not served): the one instance, handed to who asks for it,
// keeping the device's push token.
package com.salesforce.marketingcloud.sfmcsdk;

public final class SFMCSdk {
    private static final SFMCSdk INSTANCE = new SFMCSdk();

    private String pushToken;

    private SFMCSdk() {
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public static final class Companion_2 {
        private Companion_2() {
        }

        /** Hands the SDK to listener once it is ready: at once. */
        public static void requestSdk(SFMCSdkReadyListener listener) {
            listener.ready(INSTANCE);
        }
    }
}
