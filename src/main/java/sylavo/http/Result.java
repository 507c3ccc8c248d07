package sylavo.http;

import java.util.HashMap;
import java.util.Map;

/**
 * Outcome of one legacy request, as OkHttpClientManager and DefaultDataPacer fill it from a
 * {@code {code, message, data}} answer: whether it succeeded, the server's code and texts, the
 * parsed data, the raw JSON and any other top-level keys.
 */
public class Result {
    private boolean isSuccess;
    /** Text for the user (server message or a network/parse notice). */
    private String desc;
    /** Detail of what went wrong (server message, raw body or exception text). */
    private String errorMessage;
    /** Code as the error path sees it: 0 success, 999 session invalid, -3 HTTP error, 3 bad body. */
    private int errorCode;
    /** The "code" value of the answer. */
    private int responseCode;
    private Object data;
    private String responseJson = "";
    private Map<String, Object> other = new HashMap<>();

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * The parsed data in the type the caller expects (a bean, or a list of beans when a list key
     * was given).
     */
    @SuppressWarnings("unchecked")
    public <T> T getDataFormat() {
        return (T) data;
    }

    public String getResponseJson() {
        return responseJson;
    }

    public void setResponseJson(String responseJson) {
        this.responseJson = responseJson;
    }

    /** Top-level keys of the answer other than code, message and data. */
    public Map<String, Object> getOther() {
        return other;
    }
}
