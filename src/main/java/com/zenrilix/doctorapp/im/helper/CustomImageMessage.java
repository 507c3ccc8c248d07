/*
 * Plain data holder for an image message: a version (default 0), a URL and a type.
 */
package com.zenrilix.doctorapp.im.helper;

public class CustomImageMessage {
    public int version = 0;
    public String url;
    public String type;
}
