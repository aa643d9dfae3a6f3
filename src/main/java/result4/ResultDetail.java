/*
 * Adds a detail string to the code and reason; neither constructor sets it, so it stays null until
 * setDetail runs.
 */
package result4;

public class ResultDetail extends ResultCode2 {
    private String detail;

    public ResultDetail() {

    }

    public ResultDetail(int code, String reason) {
        super(code, reason);
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
