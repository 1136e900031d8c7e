package com.veltedex.dxl.upgrade;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric plugin (listed in META-INF/services): before a test's application starts, gives the JVM the
 * default handling of uncaught exceptions (printed, thread ends). Bugly, which MyApplication starts, hands a
 * crash on to the handler it finds and, when there is none, ends the process: the whole test JVM.
 */
public class UncaughtToStderr implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
                System.err.print("Exception in thread \"" + t.getName() + "\" ");
                e.printStackTrace();
            });
        }
    }
}
