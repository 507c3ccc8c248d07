/*
 * Declares an empty serializable class with no fields or methods.
 */
package com.zenrilix.common.network.entiry.patient;

import java.io.Serializable;

public class FamilyListBean implements Serializable {
}
