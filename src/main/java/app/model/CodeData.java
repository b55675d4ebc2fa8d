/*
 * Pairs an integer result code with an optional payload; the one-argument constructor leaves data
 * null.
 */
package app.model;

public class CodeData {
    public int code;
    public Object data;

    public CodeData(int code) {
        this.code = code;
    }

    public CodeData(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
