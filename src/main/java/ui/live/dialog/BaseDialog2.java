/*
 * Empty abstract base that both live-stream dialogs here extend.
 */
package ui.live.dialog;

abstract class BaseDialog2 {
    protected BaseDialog2() {
    }
}
