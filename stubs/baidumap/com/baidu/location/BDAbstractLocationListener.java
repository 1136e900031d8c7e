package com.baidu.location;

/** Stand-in for the Baidu location SDK's BDAbstractLocationListener (no registry serves that SDK). */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
