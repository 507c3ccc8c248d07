/*
 * Hilt module that binds the login library's three interfaces to this app's implementations. The
 * navigator receives the application context, while the fetcher receives it but does not pass it
 * on. Because these methods have no scope, each injection gets a new instance built with a plain
 * constructor call.
 */
package com.zenrilix.doctorapp.login

import android.content.Context
import com.bqf.login.di.DoctorInfoFetcher
import com.bqf.login.di.LoginDataSaver
import com.bqf.login.di.LoginNavigator
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

// Module 提供接口实现
@Module
object LoginModule {
    @Provides
    fun provideLoginNavigator(@ApplicationContext context: Context): LoginNavigator = AppLoginNavigator(context)

    @Provides
    fun provideDoctorInfoFetcher(@ApplicationContext context: Context): DoctorInfoFetcher = AppDoctorInfoFetcher()

    @Provides
    fun provideLoginDataSaver(): LoginDataSaver = AppLoginDataSaver()
}
