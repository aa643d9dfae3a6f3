/*
 * Holds a numeric result code and a reason text as mutable fields, set by the constructor or
 * setters, and prints both in toString; the class is abstract, so only subclasses are created.
 */
package result4;

public abstract class ResultCode2 {

    private int code;
    private String reason;

    /**
     * This constructor leaves code at 0 and reason null until the setters run.
     */
    public ResultCode2() {

    }

    public ResultCode2(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    public int getCode() {
        return code;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // A null reason prints as text, so an unset object gives "ResultCode: 0, Reason: null".
        return "ResultCode: " + this.code + ", Reason: "
                + this.reason;
    }
}
