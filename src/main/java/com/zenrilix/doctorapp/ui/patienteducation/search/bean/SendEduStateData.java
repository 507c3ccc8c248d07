package com.zenrilix.doctorapp.ui.patienteducation.search.bean;

/**
 * Body of the answer to sending something (an article, a live) to patients. The screens that send
 * only look at whether the request succeeded, so no field of it is read.
 */
public class SendEduStateData {
}
