// Stand-in for the analytics SDK's (obfuscated) event bean, serialized with Gson.
package com.a.an;

public class e {
    private String cat, act, lab, val, extra, keyName;
    private long ts;
    private int versionCode;

    public void a(String cat) { this.cat = cat; }
    public void b(String act) { this.act = act; }
    public void c(String lab) { this.lab = lab; }
    public void d(String val) { this.val = val; }
    public void e(String extra) { this.extra = extra; }
    public void f(String keyName) { this.keyName = keyName; }
    public void a(long ts) { this.ts = ts; }
    public void a(int versionCode) { this.versionCode = versionCode; }
}
