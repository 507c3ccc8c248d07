/*
 * Targets for switchPush; only the DOC_ANDROID values change anything.
 */
package com.zenrilix.doctorapp.ui.main.live

enum class PushTarget { CAMERA, DOC, IMAGE, DOC_ANDROID_IMAGE, DOC_ANDROID_CAMERA }
