/*
 * Declares a view model that adds nothing to BaseViewModel's own behavior.
 */
package com.zenrilix.doctorapp.prescribe.vm

import com.zenrilix.common.base.BaseViewModel

class PrePrescriptionVM : BaseViewModel()
