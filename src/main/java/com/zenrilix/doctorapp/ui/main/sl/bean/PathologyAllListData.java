/*
 * Holds the parsed pathology category tree as two levels: a list of entries, each pairing a parent
 * category's name with the list of child categories under it. Each child carries its own name, its
 * category id and its parent's id. There are only getters, so an unset list reads as null and an
 * unset id as 0.
 */
package com.zenrilix.doctorapp.ui.main.sl.bean;

import java.util.List;

/**
 * Answer of the pathology category list: each entry is a parent category with the categories
 * below it.
 */
public class PathologyAllListData {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private ParentInfoDTO parentInfo;
        private List<BelowInfoDTO> belowInfo;

        public ParentInfoDTO getParentInfo() {
            return parentInfo;
        }

        public List<BelowInfoDTO> getBelowInfo() {
            return belowInfo;
        }

        /** 上级分类 */
        public static class ParentInfoDTO {
            private String name;

            public String getName() {
                return name;
            }
        }

        /** 下级分类 */
        public static class BelowInfoDTO {
            private String name;
            /**
             * Both ids are int, so an id missing from the answer reads as 0, which cannot be told
             * apart from a real id 0.
             */
            private int parentId;
            private int pathologyCategoryId;

            public String getName() {
                return name;
            }

            public int getParentId() {
                return parentId;
            }

            public int getPathologyCategoryId() {
                return pathologyCategoryId;
            }
        }
    }
}
