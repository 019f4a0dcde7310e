// Stand-in for MobSDK: there is no Mob service here, so init has nothing to register.
package com.mob;

import android.content.Context;

public class MobSDK {

    public static void init(Context context) {
    }
}
