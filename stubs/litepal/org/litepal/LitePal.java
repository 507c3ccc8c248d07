// Stand-in for LitePal (not served): only the members this app calls.
package org.litepal;

import android.content.Context;

/**
 * Models (subclasses of LitePalSupport) are stored in an SQLite database of the app, one table
 * per model class, one column per field. Conditions are SQL where-clauses with ? placeholders
 * followed by their values, e.g. where("patientId = ? and specCode = ?", id, code).
 */
public class LitePal {

    private LitePal() {
    }

    /** Opens the app's model database; call once before any other use. */
    public static void initialize(Context context) {
        LitePalDatabase.initialize(context);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Deletes the rows of the model's table that match the conditions (all rows without any). */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePalDatabase.delete(modelClass, conditions);
    }
}
