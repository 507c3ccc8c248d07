package com.zenrilix.doctorapp.network.bean.resp;

/*
*完诊的实体类
* */
public class RespFinishBean {
}
