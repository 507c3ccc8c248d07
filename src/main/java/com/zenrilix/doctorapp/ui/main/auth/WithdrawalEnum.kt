/*
 * Names the three image slots that the authentication flow tells apart.
 */
package com.zenrilix.doctorapp.ui.main.auth

enum class WithdrawalEnum {
    IMAGE_ID_CARD_FACE,
    IMAGE_ID_CARD_GH,
    IMAGE_DOCTOR_CERT
}
