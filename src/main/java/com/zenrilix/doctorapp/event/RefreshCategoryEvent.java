package com.zenrilix.doctorapp.event;

/**
 * The patient-education filter changed (category, article type, author, hospital): the lists
 * reload page 1 with it. isIm is 1 when the education page was opened from a chat.
 */
public class RefreshCategoryEvent {
    private long categoryId;
    private String categoryName;
    private int eduType;
    private int isIm;
    private String publisher;
    private String hospital;

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getEduType() {
        return eduType;
    }

    public void setEduType(int eduType) {
        this.eduType = eduType;
    }

    public int getIsIm() {
        return isIm;
    }

    public void setIsIm(int isIm) {
        this.isIm = isIm;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }
}
