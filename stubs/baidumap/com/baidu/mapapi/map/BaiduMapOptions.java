package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's BaiduMapOptions (no registry serves that SDK): no options are read. */
public class BaiduMapOptions {
}
