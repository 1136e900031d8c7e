package com.baidu.lbsapi;

import android.content.Context;

/** Stand-in for the Baidu panorama SDK's BMapManager (no registry serves that SDK): init always succeeds (state 0). */
public class BMapManager {
    public BMapManager(Context context) {
    }

    public boolean init(MKGeneralListener listener) {
        if (listener != null) listener.onGetPermissionState(0);
        return true;
    }
}
