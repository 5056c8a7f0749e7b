// Stand-in for the analytics SDK's (obfuscated) permissions-info bean.
package com.a.an;

import java.util.ArrayList;
import java.util.List;

public class k {
    public final List<String> granted = new ArrayList<>();
    public final List<String> denied = new ArrayList<>();
}
