/*
 * Stand-in for the StartApp ad SDK, which no package registry here serves. It lets layout2 run
 * and shows no ads.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
