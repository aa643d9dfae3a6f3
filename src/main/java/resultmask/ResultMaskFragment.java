/*
 * Shows an overlay fragment over the counter's result page, built from its mask layout under a
 * fixed fragment name; its only behavior is the empty click listener bound to the root view in
 * bindViews.
 */
package resultmask;

import android.os.Bundle;
import android.view.View;

import app.pay3.SafeClickListener;

import com.android.ttcjpaysdk.thirdparty.base.BaseCounterFragment;
import com.android.ttcjpaysdk.thirdparty.counter.R;

public class ResultMaskFragment extends BaseCounterFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.cj_pay_fragment_mask_layout;
    }

    @Override
    public String getFragmentName() {
        return "结果页蒙层";
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void bindViews(View view) {
        // Swallow clicks so they don't reach the views under the mask
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void doClick(View view) {
            }
        });
    }

    @Override
    protected void initActions(View view) {
    }

    @Override
    protected void initData() {
    }
}
