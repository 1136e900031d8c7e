package com.veltedex.dxl;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.veltedex.dxl.aep";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "Public_Aep_Veltedex_BaiduMap";
  public static final String FLAVOR_Customer = "Public";
  public static final String FLAVOR_Platform = "_Aep";
  public static final String FLAVOR_Server = "_Veltedex";
  public static final String FLAVOR_MapType = "_BaiduMap";
  public static final int VERSION_CODE = 58;
  public static final String VERSION_NAME = "1.1";

  // Fields from product flavor: Public_Aep_Veltedex_BaiduMap
  public static final String baseUrl = "http://aep-location.api.example/";
  public static final String urlVersion = "";
  public static final String bugly_appid = "YOUR_BUGLY_APP_ID";
  public static final String checkUpgradeUrl_baidu = "https://updates.example/dxl-apk/aepAppBaiduVersion.txt";
  public static final String checkUpgradeUrl_google = "https://updates.example/dxl-apk/aepAppGoogleVersion.txt";
  public static final String appShareUrl_baidu = "https://www.pgyer.com/YOUR_BAIDU_APP_KEY";
  public static final String appShareUrl_google = "https://www.pgyer.com/YOUR_GOOGLE_APP_KEY";
}
