/*
 * Holds one diagnosis text together with an isAdd flag.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.bean

data class DiagnosisBean (var text:String, var isAdd:Boolean)
