package sylavo.dialog;

/**
 * One entry of the option list shown by {@link MenuItemAdapter}.
 */
public class MenuItem {
    private final String text;
    private final MenuItemStyle style;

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

    /** COMMON: normal entry; STRESS: highlighted entry (for example a destructive action). */
    public enum MenuItemStyle {
        COMMON, STRESS
    }
}
