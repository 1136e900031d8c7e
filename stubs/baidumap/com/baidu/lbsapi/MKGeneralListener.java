package com.baidu.lbsapi;

/** Stand-in for the Baidu panorama SDK's MKGeneralListener (no registry serves that SDK). */
public interface MKGeneralListener {
    void onGetPermissionState(int iError);
}
