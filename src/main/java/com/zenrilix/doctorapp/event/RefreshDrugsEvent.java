package com.zenrilix.doctorapp.event;

//重新药品列表
public class RefreshDrugsEvent {
}
