/*
 * Forwards a herb stock check to the doctor API; callers must be suspend functions or coroutines.
 */
package com.zenrilix.doctorapp.prescribe.vm

import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest

suspend fun checkHerbsStockCall(checkHerbsStock: BasicRequest.CheckHerbsStock) =
    RetrofitManager.getInstance().apiDoctor().checkHerbsStock(checkHerbsStock)
