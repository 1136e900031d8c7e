/*
 * Derives flavor-specific choices from BuildConfig string fields. The map type selects between the
 * Google and Baidu share and upgrade URLs, and the platform field tells Aep builds from Telecom
 * builds.
 */
package com.veltedex.dxl;

public class BuildConfigUtil {
    /**
     * 获取多方案下分享的url
     */
    public static final String getAppShareUrl(){
        // Any map type other than _GoogleMap, such as _BaiduMap, selects the Baidu URL.
        return isGoogleMap()?BuildConfig.appShareUrl_google:BuildConfig.appShareUrl_baidu;
    };
    /**
     * 获取多方案下检查更新版本的url
     */
    public static final String getCheckUpgradeUrl(){
        return isGoogleMap()?BuildConfig.checkUpgradeUrl_google:BuildConfig.checkUpgradeUrl_baidu;
    }

    public static final boolean isGoogleMap(){
        return BuildConfig.FLAVOR_MapType.equals("_GoogleMap");
    }

    public static final boolean isTelecom(){
        return BuildConfig.FLAVOR_Platform.equals("_Telecom");
    }

    public static final boolean isAep(){
        return BuildConfig.FLAVOR_Platform.equals("_Aep");
    }
}
