package com.zenrilix.common.network.entiry.prescription.herbs

/**
 * The chosen medications of a HerbsPrescription (HerbsPrescription.medications). Nothing in the app
 * reads a member of it, so it carries none.
 */
class SelectMedications
