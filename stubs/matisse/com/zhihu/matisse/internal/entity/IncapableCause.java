// Stand-in for Matisse (not served): only the members this app calls.
package com.zhihu.matisse.internal.entity;

/** Why a filter refuses an item, and whether the message is shown in a dialog (else a toast). */
public class IncapableCause {

    public static final int DIALOG = 1;

    private final int form;
    private final String message;

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }

    public int getForm() {
        return form;
    }

    public String getMessage() {
        return message;
    }
}
