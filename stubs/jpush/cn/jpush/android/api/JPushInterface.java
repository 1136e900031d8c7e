// Stand-in for the JPush push SDK (cn.jpush.android.api), written from the app's calls.
// No push service: it keeps what the app sets (alias, tags) so it can be read back.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    private static String alias;
    private static Set<String> tags = Collections.emptySet();

    public static void setDebugMode(boolean debug) { }

    public static void init(Context context) { }

    public static void setAlias(Context context, int sequence, String newAlias) { alias = newAlias; }

    public static void setTags(Context context, int sequence, Set<String> newTags) { tags = new LinkedHashSet<>(newTags); }

    public static String getAlias() { return alias; }

    public static Set<String> getTags() { return tags; }
}
