/*
 * Reads this app's versionCode from the PackageManager under its fixed package name and returns it
 * as a decimal string, or "0" when that package cannot be found.
 */
package com.zenmerex.androidsuperinfo.version;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 版本工具
 */
public final class VersionUtils {

    public static String getVersionString(Context context) {
        int ver = 0;
        String verString = "";

        PackageInfo pinfo;
        try {
            pinfo = context.getPackageManager().getPackageInfo("com.zenmerex.androidsuperinfo",
                    PackageManager.GET_CONFIGURATIONS);
            ver = pinfo.versionCode;
            System.out.println(ver);

        } catch (PackageManager.NameNotFoundException e1) {
        }
        verString = "" + ver;

        return verString;
    }
}
