/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription;

public final class RecordHelper$$ExternalSyntheticBackport1 {}
