// Stands in for LitePal's LitePalSupport (org.litepal.guolindev:core, not served): a model saved by org.litepal.LitePal.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    public long baseObjId;

    /** Inserts this object as a new row; true when it was stored. */
    public boolean save() {
        baseObjId = LitePal.insert(this);
        return baseObjId > 0;
    }
}
