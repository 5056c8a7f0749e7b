// Stand-in for the analytics SDK's (obfuscated) settings holder: upload install/ad events, ignored activities.
package com.a.an;

public class am {
    public static boolean a;
    public static String[] b;
}
