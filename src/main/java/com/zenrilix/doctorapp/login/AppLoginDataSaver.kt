/*
 * Stores login credentials in UserDao as two separate sets of fields. saveInfo writes the token,
 * sig, user id and mobile to the general fields. saveLoginInfo writes the same four values to the
 * login-specific fields, and neither method touches the other set.
 */
package com.zenrilix.doctorapp.login

import com.bqf.login.di.LoginDataSaver
import com.zenrilix.common.storage.UserDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppLoginDataSaver @Inject constructor() : LoginDataSaver {
    override fun saveInfo(
        token: String,
        sig: String,
        userId: String,
        mobile: String
    ) {
        UserDao.setToken(token)
        UserDao.setUserSig(sig)
        UserDao.setUserId(userId)
        UserDao.setMobileNum(mobile)
    }

    override fun saveLoginInfo(
        token: String,
        sig: String,
        userId: String,
        mobile: String
    ) {
        UserDao.setLoginToken(token)
        UserDao.setLoginUserSig(sig)
        UserDao.setLoginUserId(userId)
        UserDao.setLoginMobileNum(mobile)
    }
}
