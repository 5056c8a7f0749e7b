// Stand-in for the analytics SDK's (obfuscated) user-properties bean, serialized with Gson.
package com.a.an;

import java.util.Map;

public class n {
    private Map<String, String> properties;

    public void a(Map<String, String> properties) { this.properties = properties; }
}
