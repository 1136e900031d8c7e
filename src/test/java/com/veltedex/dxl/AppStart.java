package com.veltedex.dxl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.veltedex.dxl.index.LauncherActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

/**
 * The start command (README): the backend replacement on this machine, then the launcher from the
 * manifest, following each screen the app opens. Prints every screen's visible texts and, where
 * the native graphics runtime loads (x86: the pom's "start" profile), writes target/screens/*.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    static {
        AppTestSupport.server();
    }

    @Test
    public void start() throws Exception {
        System.out.println("backend replacement: " + AppTestSupport.server().baseUrl());
        Activity screen = AppTestSupport.start(LauncherActivity.class);
        for (int n = 1; screen != null && n <= 10; n++) {
            show(n, screen);
            AppTestSupport.pass(100);
            screen = AppTestSupport.next();
        }
    }

    private static void show(int n, Activity screen) throws Exception {
        View decor = screen.getWindow().getDecorView();
        System.out.println("== screen " + n + ": " + screen.getClass().getSimpleName() + " " + AppTestSupport.texts(decor));
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE
                || decor.getWidth() == 0 || decor.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + n + "-" + screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file);
    }
}
