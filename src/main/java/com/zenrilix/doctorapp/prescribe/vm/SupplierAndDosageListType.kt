/*
 * Subclassing TypeToken keeps the generic list type for Gson despite erasure.
 */
package com.zenrilix.doctorapp.prescribe.vm

import com.google.gson.reflect.TypeToken
import com.zenrilix.common.network.entiry.BasicResponse

class SupplierAndDosageListType :
    TypeToken<MutableList<BasicResponse.SupplierAssociationDosageRsn>>()
