package com.baidu.location;

/** Stand-in for the Baidu location SDK's LocationClientOption (no registry serves that SDK): the update interval. */
public class LocationClientOption {
    int scanSpan = 1000;

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
