/*
 * Holds the reason text and checkbox state that AgreementRxAuditDialog sends to its listener.
 */
package com.zenrilix.doctorapp.prescribe.dialog

data class AgreementRxAuditResult(
    val auditDesc: String,
    val needMedicalRecord: Boolean
)
