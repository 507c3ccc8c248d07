package com.zenrilix.doctorapp.network.bean.resp;

/**
 * The assistant (nurse) assigned to the doctor (api/nurse/assignment).
 * No caller reads its fields.
 */
public class RespNurseInfoBean {
}
