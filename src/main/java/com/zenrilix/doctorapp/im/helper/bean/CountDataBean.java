/*
 * Holds a count and an amount, both kept as Strings.
 */
package com.zenrilix.doctorapp.im.helper.bean;

import java.io.Serializable;

public class CountDataBean implements Serializable {
    public String count;
    public String amount;
}
