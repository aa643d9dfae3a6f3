/*
 * Holds a server reply whose fields start as empty strings and empty info objects instead of null,
 * so callers can read them before any value is filled in.
 */
package risk;

import android.text.TextUtils;

import app.model.BaseBean;

import com.android.ttcjpaysdk.base.ui.data.GaltaNorButtonInfo;
import com.android.ttcjpaysdk.bindcard.base.bean.GaltaNorFrontBindCardInfo;

public class ApiResponse implements BaseBean {
    public String status;
    public String code;
    public String msg;
    public String token;
    public GaltaNorButtonInfo button_info;
    public GaltaNorFrontBindCardInfo card_info;

    public ApiResponse() {
        this.status = "";
        this.code = "";
        this.msg = "";
        this.token = "";
        this.button_info = new GaltaNorButtonInfo();
        this.card_info = new GaltaNorFrontBindCardInfo();
    }

    /**
     * Success depends only on code matching the fixed value; status and msg are ignored.
     */
    public boolean isResponseOK() {
        return TextUtils.equals("MP000000", code);
    }
}
