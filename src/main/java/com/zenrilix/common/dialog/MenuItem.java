package com.zenrilix.common.dialog;

/**
 * One entry of the bottom menu: its text and its style (common items in blue, stressed in red).
 */
public class MenuItem {
    public enum MenuItemStyle {
        COMMON, STRESS
    }

    private final String text;
    private final MenuItemStyle style;

    public MenuItem(String text) {
        this(text, MenuItemStyle.COMMON);
    }

    public MenuItem(String text, MenuItemStyle style) {
        this.text = text;
        this.style = style;
    }

    public String getText() {
        return text;
    }

    public MenuItemStyle getStyle() {
        return style;
    }
}
