// Stand-in for the analytics SDK's (obfuscated) countable-event wrapper: inner event JSON and count.
package com.a.an;

public class d {
    public String a;
    public int c;
}
