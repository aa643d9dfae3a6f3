/*
 * Result codes for webview component calls, each a fixed code, subCode and message; every shown
 * constant repeats its code as its subCode.
 */
package renvilix.webview.result;

/**
 * 错误码
 */
public class ResultCode2 {

  public static ResultCode2 SUCCESS = new ResultCode2(1000000, 1000000, "ok");

  /**
   * Failure codes run 2000201 to 2000207 in order, each message naming the failed lookup, init or
   * render step.
   */
  public static ResultCode2 WEBVIEW_NOT_FOUND = new ResultCode2(2000201, 2000201, "can not find webview");
  public static ResultCode2 COMPONENT_MANAGER_NOT_FOUND = new ResultCode2(2000202, 2000202, "can not find component manager");
  public static ResultCode2 COMPONENT_INIT_ERROR = new ResultCode2(2000203, 2000203, "init component error");
  public static ResultCode2 RENDER_NOT_FOUND = new ResultCode2(2000204, 2000204, "can not find render");
  public static ResultCode2 BIZ_COMPONENT_VIEW_ERROR = new ResultCode2(2000205, 2000205, "biz error, can not get component view");
  public static ResultCode2 RENDER_ERROR = new ResultCode2(2000206, 2000206, "render error");
  public static ResultCode2 NATIVE_COMPONENT_NOT_FOUND = new ResultCode2(2000207, 2000207, "can not find native component in webview");

  public final int code;
  public final String message;

  public final int subCode;

  /**
   * Package-private, so new codes can only be made within this package.
   */
  ResultCode2(int code, int subCode, String message) {
    this.code = code;
    this.subCode = subCode;
    this.message = message;
  }
}
