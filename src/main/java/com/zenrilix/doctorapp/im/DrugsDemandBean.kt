/*
 * Holds one requested drug's name, quantity and optional image string.
 */
package com.zenrilix.doctorapp.im

data class DrugsDemandBean(var drugName: String = "",var  drugNumber: Number,var drugImg: String? = "")
