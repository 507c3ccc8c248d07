/*
 * main prints a fixed greeting, then overwrites the static TAG and prints its new value;
 * addTextDrugs only reads the first record of a list.
 */
package com.zenrilix.doctorapp;

import com.blankj.utilcode.util.CollectionUtils;
import com.zenrilix.common.network.entiry.prescription.RecordsBean;

import java.util.List;

public class JavaTest {
    public static String TAG = "JavaTest";

    public static void main(String[] args) {
        System.out.println("Hello World");
        TAG = "JavaTestMain";
        System.out.println(TAG);
    }

    public static void addTextDrugs(List<RecordsBean> spList) {
        // isNotEmpty is false for null and for empty lists, so get(0) is reached only when an
        // element exists.
        if (CollectionUtils.isNotEmpty(spList)) {
            RecordsBean bean = spList.get(0);
        }
    }
}
