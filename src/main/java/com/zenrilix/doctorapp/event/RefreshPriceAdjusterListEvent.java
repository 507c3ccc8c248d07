package com.zenrilix.doctorapp.event;

/**
 * @desc 用于（提价申请单列表）
 * <p>
 * 用于从开处方跳转至提价申请单成功后，刷新列表
 */
public class RefreshPriceAdjusterListEvent {
}
