// Stand-in for the Pgyer update SDK (com.pgyersdk.update), written from the app's calls.
// The version check asks the app's backend: GET <dxl.baseUrl>app/version?versionCode=<installed>.
package com.pgyersdk.update;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.pgyersdk.update.javabean.AppBean;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

public class PgyUpdateManager {

    public static class Builder {
        private UpdateManagerListener listener;

        /**
         * setForced, setUserCanRetry and setDeleteHistroyApk ignore their arguments in this stub,
         * while in the Pgyer SDK they make the update mandatory, let the user retry a failed
         * download and delete older downloaded APKs.
         */
        public Builder setForced(boolean forced) { return this; }

        public Builder setUserCanRetry(boolean userCanRetry) { return this; }

        public Builder setDeleteHistroyApk(boolean deleteHistroyApk) { return this; }

        public Builder setUpdateManagerListener(UpdateManagerListener listener) { this.listener = listener; return this; }

        /** Checks on a worker thread and reports to the listener on the main thread. */
        public void register() {
            final UpdateManagerListener l = listener;
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    final AppBean bean = check();
                    main.post(() -> {
                        if (l == null) return;
                        if (bean.isNewer()) l.onUpdateAvailable(bean); else l.onNoUpdateAvailable();
                    });
                } catch (final Exception e) {
                    main.post(() -> { if (l != null) l.checkUpdateFailed(e); });
                }
            }).start();
        }
    }

    static AppBean check() throws Exception {
        Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        long code = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        String base = System.getProperty("dxl.baseUrl", "https://aep-location.example/");
        HttpURLConnection c = (HttpURLConnection) new URL(base + "app/version?versionCode=" + code).openConnection();
        try {
            if (c.getResponseCode() != HttpURLConnection.HTTP_OK) throw new Exception("check update failed: HTTP " + c.getResponseCode());
            try (Reader r = new InputStreamReader(c.getInputStream(), "UTF-8")) {
                return new Gson().fromJson(r, AppBean.class);
            }
        } finally {
            c.disconnect();
        }
    }
}
