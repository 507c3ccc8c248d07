package com.zenrilix.user

/**
 * ARouter paths the user module opens in the app module.
 */
object RouteConst {
    /** The doctor's "my consultation" screen (title-bar right button of the certification page). */
    const val ROUTERMYCONSULTATIONACTIVITY = "/app/activity/myConsultation"
}
