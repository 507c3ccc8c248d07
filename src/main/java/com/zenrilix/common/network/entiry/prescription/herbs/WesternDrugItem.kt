package com.zenrilix.common.network.entiry.prescription.herbs

/**
 * One western drug in HerbsPrescription.westernDrugList. Nothing in the app reads a member of it,
 * so it carries none.
 */
class WesternDrugItem
