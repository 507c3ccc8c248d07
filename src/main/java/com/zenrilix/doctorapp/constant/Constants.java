package com.zenrilix.doctorapp.constant;

/**
 * Shared constants of the app's stored-data helpers (DataWareHouse extends it); none are read.
 */
public class Constants {
}
