/*
 * Round-trips session values through UserDao and doctor data through DoctorDao on a fresh
 * Robolectric application.
 */
package com.zenrilix.common.storage

import com.zenrilix.common.base.BaseApplication
import com.zenrilix.common.network.entiry.doctor.DoctorData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What the session keeps on the device reads back, and server data keeps the local caches. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class StorageTest {

    @Test
    fun sessionAndDoctorDataRoundTrip() {
        // Before anything is stored, the token reads as empty text, not null.
        assertEquals("", UserDao.getToken())
        UserDao.setToken("t-1")
        UserDao.setLoginUserSig("sig")
        assertEquals("t-1", UserDao.getToken())
        assertEquals("sig", UserDao.getLoginUserSig())

        val picked = DoctorData.HeadPortraitData(mutableMapOf("p1" to DoctorData.HeadPortrait("k", "o.png", "t.png")))
        // The head-portrait map saved here must survive the next save of doctor data that carries
        // no cache, as the last assertion checks.
        DoctorDao.saveDoctorDataUpdateCache(DoctorData(headPortraitCache = picked))
        DoctorDao.saveDoctorData(DoctorData(realName = "李明"))
        // The later save replaces the profile fields.
        assertEquals("李明", DoctorDao.getDoctorData().realName)
        assertEquals(setOf("p1"), DoctorDao.getDoctorData().headPortraitCache!!.headPortraitMap.keys)
    }
}
