// Stand-in for the kongzue dialog library's settings (com.kongzue.dialog.util.DialogSettings): the fields the app sets.
package com.kongzue.dialog.util;

public class DialogSettings {
    public enum STYLE { STYLE_KONGZUE }

    public enum THEME { LIGHT }

    public static STYLE style;
    public static THEME tipTheme;
    public static boolean cancelable;
    public static boolean cancelableTipDialog;
}
