// Stand-in for the Umeng SDK's debug log helper, which no registry serves.
package com.umeng.commonsdk.debug;

public class UMLogUtils {

    /** Makes a link of an address: one without a scheme gets https://. */
    public static String makeUrl(String url) {
        return url.contains("://") ? url : "https://" + url;
    }
}
