package com.zenrilix.doctorapp.common.util;

/**
 * The older name of {@link LoginUtils}, still used by BaseWelcomActivity; same helpers.
 */
public class Utils extends LoginUtils {
}
