package com.zenrilix.doctorapp.network.bean.resp;

/**
 * The regions (zone list) a doctor can choose from (api/zone/zone-list; read as raw text by its caller).
 * No caller reads its fields.
 */
public class AddressListData {
}
