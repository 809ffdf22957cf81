// Stand-in for LitePal's LitePalSupport: base of the mapped models; save() stores the row.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    /** Inserts the row (writing the new id back into `id`), or updates it when it already has an id. */
    public boolean save() {
        return LitePal.save(this);
    }
}
