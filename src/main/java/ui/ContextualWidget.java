/*
 * Presenter with no behaviour of its own beyond passing its context to BasePresenter2.
 */
package ui;

import android.content.Context;

import app.presenter.BasePresenter2;

public class ContextualWidget extends BasePresenter2<Object> {

    public ContextualWidget(Context context) {
        super(context);
    }

}
