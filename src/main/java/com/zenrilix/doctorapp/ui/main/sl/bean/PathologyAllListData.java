package com.zenrilix.doctorapp.ui.main.sl.bean;

import java.util.List;

/**
 * The drug categories by pathology (URLConfig.getPathologyAllList): each top category
 * (parentInfo) with its sub-categories (belowInfo), each carrying its name, its parent's id and
 * its own pathology category id.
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

        public static class ParentInfoDTO {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class BelowInfoDTO {
            private String name;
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
