// Stand-in for the Pgyer update SDK (com.pgyersdk.update), written from the app's calls.
package com.pgyersdk.update.javabean;

/** The newest version as the server's app/version answer gives it. */
public class AppBean {
    private int versionCode;
    private String versionName;
    private boolean newer;
    private String downloadURL;
    private boolean shouldForceToUpdate;
    private String buildUpdateDescription;

    public int getVersionCode() { return versionCode; }

    public String getVersionName() { return versionName; }

    public boolean isNewer() { return newer; }

    public String getDownloadURL() { return downloadURL; }

    public boolean isShouldForceToUpdate() { return shouldForceToUpdate; }

    public String getBuildUpdateDescription() { return buildUpdateDescription; }
}
