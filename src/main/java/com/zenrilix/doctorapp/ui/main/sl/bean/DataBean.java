package com.zenrilix.doctorapp.ui.main.sl.bean;

import java.util.List;

/**
 * The cloud-clinic banner answer (BackendTask.getBanner): the banner images and the notices shown
 * under them.
 */
public class DataBean {
    private List<BannersBean> banners;
    private List<NoticesBean> notices;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<NoticesBean> getNotices() {
        return notices;
    }

    /** One banner: the address of its image. */
    public static class BannersBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /** One notice: its title and the page it opens. */
    public static class NoticesBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
