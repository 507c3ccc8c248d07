/*
 * Serializable holder for four strings, an agreement number, a nonce, a signature and a face id,
 * each exposed through its own getter and setter.
 */
package com.zenrilix.doctorapp.network.bean.resp;

import java.io.Serializable;

public class FaceIdData implements Serializable {
    public String getAgreementNo() {
        return agreementNo;
    }

    public void setAgreementNo(String agreementNo) {
        this.agreementNo = agreementNo;
    }

    public String getOpenApiNonce() {
        return openApiNonce;
    }

    public void setOpenApiNonce(String openApiNonce) {
        this.openApiNonce = openApiNonce;
    }

    public String getOpenApiSign() {
        return openApiSign;
    }

    public void setOpenApiSign(String openApiSign) {
        this.openApiSign = openApiSign;
    }

    public String getFaceId() {
        return faceId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    /**
     * Fields are declared after their accessors, and all four stay null until their setters are
     * called.
     */
    private String agreementNo;
    private String openApiNonce;
    private String openApiSign;
    private String faceId;


}
