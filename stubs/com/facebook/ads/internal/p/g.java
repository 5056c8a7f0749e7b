// Stand-in for Facebook Audience Network's internal image descriptor: address and size in dp.
package com.facebook.ads.internal.p;

public class g {
    private final String url;
    private final int width, height;

    public g(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String a() {
        return url;
    }

    public int b() {
        return width;
    }

    public int c() {
        return height;
    }
}
