package com.zenrilix.doctorapp.ui.patienteducation.bean;

/**
 * Element type of the legacy education list requests (records of mySelf/sl education lists); the
 * screens read the records through {@link SlEducationListData}.
 */
public class SlEducationData {
}
