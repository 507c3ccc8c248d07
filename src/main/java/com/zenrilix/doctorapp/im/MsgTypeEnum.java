/*
 * Maps chat message kinds between an int key and a string value. The static lookups go each way by
 * a linear scan in declaration order and return the first match. Built-in element kinds use the
 * library's type names as values, while most business kinds reuse their key as a string.
 */
package com.zenrilix.doctorapp.im;

public enum MsgTypeEnum {

    Text(0,"TIMTextElem"),
    Location(1,"TIMLocationElem"),
    Face(2,"TIMFaceElem"),
    Custom(3,"TIMCustomElem"),
    Sound(4,"TIMSoundElem"),
    Image(5,"TIMImageElem"),
    File(6,"TIMFileElem"),
    Video(7,"TIMVideoFileElem"),
    /** 系统消息，消息体如下：{"text":"系统消息", "type":8} */
    System(8, "System"),
    /** 系统主动提醒*/
    System_Remind(9,"0x11312"),
    /** 助手审核主动提醒*/
    Remind_Auth(10,"10"),
    /**  助手审核完成*/
    Finish_Auth(11,"11"),
    /**处方申请中*/
    RECEIVED_INQUERY(30,"30"),
    /**
     * 调价申请单-处方失效
     */
    INVALID_PRESCRIPTION_ORDER(40,"40"),
    /**
     * 资料完善-审核拒绝，关闭诊前单
     */
    CLOSE_PRE_DIAGNOSE_WORK_ORDER(50,"50"),
    /** 诊前消息*/
    PRE_INQUIRY_DIAGNOSE(305,"305"),
    /**患教问诊*/
    PATIENT_EDU(2203,"2203"),
    /**问诊券*/
    INQUIRY_COUPON(77,"77"),
    /**推荐医生*/
    DOCTOR_RECOM(400,"400"),
    /**结束问诊*/
    END_INQUIRY(23,"23"),
    /**新患欢迎词*/
    WELCOME_PATIENT(60,"60"),

    ;



    /**
     * String form of the type; every comparison against it uses equals, so matching is exact and
     * case-sensitive.
     */
    public final String value;

    public final int key;

    MsgTypeEnum(int key,String value) {
        this.value=value;
        this.key=key;
    }

    /**
     * A missing key yields "" rather than null, e.g. getValue(5) gives "TIMImageElem" and
     * getValue(99) gives "".
     */
    public static String getValue(int key){
        for (MsgTypeEnum msgTypeEnum : MsgTypeEnum.values()) {
            if(msgTypeEnum.key == key){
                return msgTypeEnum.value;
            }
        }
        return "";
    }

    /**
     * Unlike getValue, an unknown key yields null, so callers must null-check before switching on
     * the result.
     */
    public static MsgTypeEnum getMsgType(int key){
        for (MsgTypeEnum msgTypeEnum : MsgTypeEnum.values()) {
            if(msgTypeEnum.key ==key){
                return msgTypeEnum;
            }
        }
        return null;
    }

    public static MsgTypeEnum getMsgType(String value){
        for (MsgTypeEnum msgTypeEnum : MsgTypeEnum.values()) {
            if(msgTypeEnum.value.equals(value)){
                return msgTypeEnum;
            }
        }
        return null;
    }

    /**
     * Returns a boxed Integer so that a miss can be null; unboxing that result into an int would
     * throw.
     */
    public static Integer getKey(String value){
        for (MsgTypeEnum msgTypeEnum : MsgTypeEnum.values()) {
            if(msgTypeEnum.value.equals(value)){
                return msgTypeEnum.key;
            }
        }
        return null;
    }

    public Boolean compareValue(String value){
        return this.value.equals(value);
    }

    /**
     * The value must be non-null. Returns true only for the image, video and sound element names,
     * e.g. "TIMTextElem" gives false.
     */
    public static Boolean neededChange(String value){
        if (value.equals(Image.value)||value.equals(Video.value)
                ||value.equals(Sound.value)){
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Text that is not a plain integer fails parsing and returns false. For example,
     * END_INQUIRY.compareKey("23") is true, while compareKey("x") and compareKey(" 23") are false.
     */
    public  Boolean compareKey(String sKey){
        int tempKey;
        try {
            tempKey=Integer.parseInt(sKey);
        }catch (Exception e){
            return false;
        }
            return this.key==tempKey?true:false;
    }

    }
