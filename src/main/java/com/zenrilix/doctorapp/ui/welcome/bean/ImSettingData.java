package com.zenrilix.doctorapp.ui.welcome.bean;

/**
 * The answer to the device start-up report (URLConfig.deviceStartup) that the main screen sends;
 * nothing of it is read.
 */
public class ImSettingData {
}
