package com.zenrilix.doctorapp.ui.main.sl.bean;

/**
 * One entry of the cloud-clinic application grid (URLConfig.application): its function id
 * (1 pharmacy, 2 assistant, 3 Rx management, 4 education, 5 mass send, 6 service settings,
 * 88 live, 89/90 fixed H5 pages, -1 the entry's own url), its name and icon, the grid it goes in
 * (location 1 top, 2 bottom) and, for web entries, the url and whether it opens with a title bar.
 */
public class ApplicationData {
    private int id;
    private String name;
    private String icon;
    private int location;
    private String url;
    private boolean needNavigation;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getLocation() {
        return location;
    }

    public String getUrl() {
        return url;
    }

    public boolean isNeedNavigation() {
        return needNavigation;
    }
}
