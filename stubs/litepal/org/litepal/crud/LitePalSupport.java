// Stand-in for LitePal (not served): only the members this app calls.
package org.litepal.crud;

import org.litepal.LitePalDatabase;

/**
 * A model stored by LitePal. It remembers the id of the row it was saved to or loaded from, so
 * that save() rewrites that row; the id is not serialized (transient), so a copy that went through
 * serialization is saved as a new row.
 */
public class LitePalSupport {

    private transient long baseObjId;

    /** Inserts this model, or rewrites its row when it has one; false when the database refused it. */
    public boolean save() {
        long id = LitePalDatabase.save(this, baseObjId);
        if (id <= 0) {
            return false;
        }
        baseObjId = id;
        return true;
    }

    /** Deletes this model's row; the number of rows deleted (0 when it was never saved). */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int rows = LitePalDatabase.deleteRow(getClass(), baseObjId);
        baseObjId = 0;
        return rows;
    }

    /**
     * Writes this model's fields that differ from a newly created model's into every row matching
     * the conditions (a where-clause with ? and its values); the number of rows changed.
     */
    public int updateAll(String... conditions) {
        return LitePalDatabase.updateAll(this, conditions);
    }

    /** Sets the row this model is saved to; 0 makes the next save() insert a new row. */
    public void assignBaseObjId(long baseObjId) {
        this.baseObjId = baseObjId;
    }
}
