package mina.apptool.com.alsta.api;

import com.a.a.model.Record;

import java.util.ArrayList;

/**
 * The outcome of one API request: a status (1 is success), the body, the parsed records, and a
 * message for the user when it failed.
 */
public class ApiResult {
    private int status = 0;
    private String body;
    private String message;
    private Integer code;
    private ArrayList<Record> items;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setBody(String body) {
        this.body = body;
        status = 1;
    }

    public String getBody() {
        return body;
    }

    public void setInvalidFormat() {
        status = 0;
        message = "Không đúng định dạng JSON";
    }

    public void setError() {
        status = 0;
        message = "Lỗi dữ liệu";
    }

    /**
     * "1" and "true" are a success; anything else, "null" for a missing value too, is not.
     */
    public void setCodeText(String codeText) {
        status = "1".equals(codeText) || "true".equals(codeText) ? 1 : 0;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setItems(ArrayList<Record> items) {
        this.items = items;
    }

    public ArrayList<Record> getData() {
        return items;
    }
}
