/*
 * Plain holder for a user's name, kept in one public mutable field.
 */
package com.zenrilix.doctorapp.im.history.bean;

public class UserBusinessCardInfo {

    public String userName;
}
