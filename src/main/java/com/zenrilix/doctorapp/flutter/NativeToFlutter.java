/*
 * Gathers the signed-in doctor's session and profile data from local storage and pushes it to Dart
 * as one map over the "user_channel" method channel on the cached engine. It needs MyFlutterEngine
 * to have an engine cached and DoctorDao to hold doctor data, since both are used without null
 * checks. invokeMethod gets no result callback, so the native side never learns whether Dart
 * handled "userData".
 */
package com.zenrilix.doctorapp.flutter;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.network.entiry.doctor.DoctorData;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.common.storage.UserDao;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class NativeToFlutter {

    public static void sendDataToFlutter() {

        FlutterEngine flutterEngine = MyFlutterEngine.getInstance().getFlutterEngine();
        MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "user_channel");

        String version = AppUtils.getAppVersionName();
        String appType;
        // The package name picks the app type tag: the package "com.qlk.ymz" sends "slyy", and any
        // other package sends "slyz".
        if (AppUtils.getAppPackageName().equals("com.qlk.ymz")){
            appType = "slyy";
        } else {
            appType = "slyz";
        }

        String token = UserDao.getToken();
        DoctorData doctorData = DoctorDao.getDoctorData();
        BasicResponse.ClinicDetail doctorClinicData = DoctorDao.getDoctorClinicData();
        // The avatar starts as an empty string so the map always carries the key. It is replaced
        // only when the clinic data and its head portrait are both present.
        String avatar = "";
        if(doctorClinicData != null){
            BasicResponse.HeadPortrait headPortrait = doctorClinicData.getHeadPortrait();
            if(headPortrait != null){
                avatar = headPortrait.getOriginalImgUrl();
            }
        }

        LogCUtils.d("avatar = " + avatar);
        Map<String, Object> user = new HashMap<>();
        user.put("token", token);
        user.put("version", version);
        user.put("appType", appType);
        user.put("name", doctorData.getRealName());
        user.put("avatar", avatar);
        user.put("adminOffice", doctorData.getAdminOffice());
        user.put("professionalTitle", doctorData.getProfessionalTitle());
        user.put("licensedHospital", doctorData.getLicensedHospital());
        // The three QR code fields are read from SPStaticUtils shared preferences under fixed
        // keys, so a missing entry yields that library's default value instead of an error.
        user.put("qrCodeBase64", SPStaticUtils.getString("DOCTOR_QR_CODE"));
        user.put("permanentFlag", SPStaticUtils.getBoolean("DOCTOR_QR_CODE_IS_FOREVER"));
        user.put("expirationTime", SPStaticUtils.getString("DOCTOR_QR_CODE_VALID_TIME"));
        channel.invokeMethod("userData", user);
    }
}
