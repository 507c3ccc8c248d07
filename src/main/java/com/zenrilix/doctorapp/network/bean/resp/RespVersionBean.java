/*
 * Version-check response exposing public fields, including a boolean force flag and a list of tip
 * strings.
 */
package com.zenrilix.doctorapp.network.bean.resp;

import java.util.List;

/*
* 版本升级
* */
public class RespVersionBean {

    public String version;
    public String url;
    public boolean force;
    public String confirm_btntext;
    public String cancel_btntext;
    public int increment;
    public List<String> tips;

}
