/*
 * Shows the freeze sheet as a child panel whose items and title come from OpPanelViewModel under
 * the "freezeSheet" key. Back presses and close events from OpPanelCloseHelper both run one
 * animated self-removal, while an empty item list calls closePanel instead.
 */
package sheet.freeze;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bytedance.ee.bear.browser.plugin.PluginViewModelProviders;
import com.bytedance.ee.bear.sheet.R;
import com.bytedance.ee.bear.sheet.panel.SheetItem;
import com.bytedance.ee.bear.sheet.panel.SheetItemPanel;
import com.bytedance.ee.bear.sheet.panel.SheetPanelDelegate;
import com.bytedance.ee.bear.sheet.panel.oppanel.OpPanelViewModel;

import opclose.OpPanelCloseHelper;
import view.ApiProxy;

public class FreezeOpSheetFragment extends SheetItemPanel<SheetItem> {
    /**
     * Single exit path shared by back presses and close events, so both play the same exit
     * animation.
     */
    private void dismissWithExitAnimation() {
        removeSelf(R.anim.child_fragment_exit);
    }

    @Override
    public boolean handleBack() {
        dismissWithExitAnimation();
        // Returning true consumes the back press.
        return true;
    }

    @Override
    protected String getItemsKey() {
        return "freezeSheet";
    }

    @Override
    protected SheetPanelDelegate<SheetItem> getViewModel() {
        return PluginViewModelProviders.getFragmentViewModel(this, OpPanelViewModel.class);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Exit returns null here; the exit animation goes through removeSelf instead.
        return enter ? AnimationUtils.loadAnimation(getContext(), R.anim.child_fragment_enter) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container; the fragment machinery adds the returned view itself.
        return ApiProxy.inflateView(inflater, R.layout.sheet_freeze_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Title lookup uses the same key that getItemsKey returns.
        setTitle(getViewModel().getPanelTitle("freezeSheet"));
        // Close events dismiss the fragment the same way a back press does.
        OpPanelCloseHelper.INSTANCE.observeClose(this, getFragmentManager(), null, () -> dismissWithExitAnimation());
    }

    @Override
    protected void onEmptyItems() {
        closePanel();
    }
}
