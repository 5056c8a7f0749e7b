// Stand-in for the analytics SDK's (obfuscated) init bean, serialized with Gson.
package com.a.an;

public class o {
    private String trafficId, source, googleAdId, referrer, url, channel, installChannel;

    public void a(String trafficId) { this.trafficId = trafficId; }
    public void b(String source) { this.source = source; }
    public void c(String googleAdId) { this.googleAdId = googleAdId; }
    public void d(String referrer) { this.referrer = referrer; }
    public void e(String url) { this.url = url; }
    public void f(String channel) { this.channel = channel; }
    public void g(String installChannel) { this.installChannel = installChannel; }
}
