/*
 * Request body holding only a channel id, fixed at construction.
 */
package com.zenrilix.doctorapp.network.bean.req;

public class ReqVersionBean {
    private String channel_id;

    public ReqVersionBean(String channel_id) {
        this.channel_id=channel_id;
    }
}
