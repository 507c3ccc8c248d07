// Stand-in for LitePal (not served): only the members this app calls.
package org.litepal;

import java.util.List;

/** A query under construction: where(...) then find(modelClass). */
public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** The stored models matching the conditions, in the order they were first saved. */
    public <T> List<T> find(Class<T> modelClass) {
        return LitePalDatabase.find(modelClass, conditions);
    }
}
