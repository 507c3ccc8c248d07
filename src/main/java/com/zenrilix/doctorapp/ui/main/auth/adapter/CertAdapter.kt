/*
 * Binds a list of String items to rows inflated from ItemAuthCertBinding through BaseAdapter;
 * convert leaves each row exactly as inflated.
 */
package com.zenrilix.doctorapp.ui.main.auth.adapter

import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.doctorapp.databinding.ItemAuthCertBinding

/**
 * @description 资质认证证书列表
 */
class CertAdapter :
    BaseAdapter<String, ItemAuthCertBinding>(ItemAuthCertBinding::inflate) {

    override fun convert(holder: BaseViewHolder<ItemAuthCertBinding>, item: String) {

    }
}
