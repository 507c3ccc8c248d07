package com.bqf.login.di

/**
 * Supplied by the app: stores what a login returns. [saveInfo] holds the credentials of the
 * session in use; [saveLoginInfo] the copy kept for the next start.
 */
interface LoginDataSaver {
    fun saveInfo(token: String, sig: String, userId: String, mobile: String)

    fun saveLoginInfo(token: String, sig: String, userId: String, mobile: String)
}
