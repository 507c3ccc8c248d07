package com.zenrilix.common.storage

/**
 * The signed-in user's credentials. Two sets are kept: the session in use (token, userSig, userId,
 * mobile number), which requests and the IM read, and the copy saved at login (the `login*`
 * values), from which the launcher restores the session on the next start. An unset value is "".
 */
object UserDao {

    private const val TOKEN = "token"
    private const val USER_SIG = "userSig"
    private const val USER_ID = "userId"
    private const val MOBILE_NUM = "mobileNum"
    private const val LOGIN_TOKEN = "loginToken"
    private const val LOGIN_USER_SIG = "loginUserSig"
    private const val LOGIN_USER_ID = "loginUserId"
    private const val LOGIN_MOBILE_NUM = "loginMobileNum"

    private val prefs = Prefs("user_dao")

    @JvmStatic
    fun getToken(): String = prefs.getString(TOKEN)

    @JvmStatic
    fun setToken(token: String) = prefs.putString(TOKEN, token)

    @JvmStatic
    fun getUserSig(): String = prefs.getString(USER_SIG)

    @JvmStatic
    fun setUserSig(userSig: String) = prefs.putString(USER_SIG, userSig)

    @JvmStatic
    fun getUserId(): String = prefs.getString(USER_ID)

    @JvmStatic
    fun setUserId(userId: String) = prefs.putString(USER_ID, userId)

    @JvmStatic
    fun setMobileNum(mobileNum: String) = prefs.putString(MOBILE_NUM, mobileNum)

    @JvmStatic
    fun getLoginToken(): String = prefs.getString(LOGIN_TOKEN)

    @JvmStatic
    fun setLoginToken(token: String) = prefs.putString(LOGIN_TOKEN, token)

    @JvmStatic
    fun getLoginUserSig(): String = prefs.getString(LOGIN_USER_SIG)

    @JvmStatic
    fun setLoginUserSig(userSig: String) = prefs.putString(LOGIN_USER_SIG, userSig)

    @JvmStatic
    fun getLoginUserId(): String = prefs.getString(LOGIN_USER_ID)

    @JvmStatic
    fun setLoginUserId(userId: String) = prefs.putString(LOGIN_USER_ID, userId)

    @JvmStatic
    fun getLoginMobileNum(): String = prefs.getString(LOGIN_MOBILE_NUM)

    @JvmStatic
    fun setLoginMobileNum(mobileNum: String) = prefs.putString(LOGIN_MOBILE_NUM, mobileNum)
}
