/*
 * Captures List<SupplierAssociationDosageRsn> as a Gson type so its element type survives erasure
 * during parsing.
 */
package com.zenrilix.doctorapp.prescribe.vm

import com.google.gson.reflect.TypeToken
import com.zenrilix.common.network.entiry.BasicResponse

class MedicinalMaterialsSupplierTypeToken : TypeToken<List<BasicResponse.SupplierAssociationDosageRsn>>()
