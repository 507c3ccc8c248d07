package com.zenrilix.common.network.entiry.prescription.herbs

/**
 * The classic-prescription group of a HerbsPrescription (HerbsPrescription.medicinalGroupList).
 * Nothing in the app reads a member of it, so it carries none.
 */
class SelectMedicinalGroup
