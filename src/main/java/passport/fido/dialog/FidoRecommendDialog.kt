/*
 * Bottom sheet that lists FidoListItem entries through a FidoListAdapter and caps its own height.
 * The constructor inflates the layout and attaches the adapter, then showItems must be called to
 * submit the list, wire the close button and cancel callback, show the sheet and expand it.
 */
package passport.fido.dialog

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.login.layout.FidoSelectKeyDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norriren.framework.utils.DeviceUtils
import com.ss.lark.android.passport.biz.R
import com.ss.lark.android.passport.biz.feature.fido2.recommend.view.adapter.FidoListAdapter
import com.ss.lark.android.passport.biz.feature.fido2.recommend.view.adapter.FidoListItem

internal class FidoRecommendDialog(private val activity: AppCompatActivity) :
    BottomSheetDialog(activity, R.style.FidoBottomDialog) {

    private val binding = FidoSelectKeyDialogBinding.inflate(LayoutInflater.from(activity))
    private val recommendAdapter = FidoListAdapter()
    /**
     * Height cap in pixels is 80% of the application window, so a 2000 px window gives a 1600 px
     * cap.
     */
    private val maxHeight = (DeviceUtils.getApplicationWindowHeight(activity) * 0.8).toInt()

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setOnShowListener {
            val layoutParams = binding.root.layoutParams
            // Passing 0 for both specs measures with no constraint, which gives the content's
            // natural height to compare with the cap; shorter content keeps its own layout params.
            binding.root.measure(0, 0)
            if (binding.root.measuredHeight > maxHeight) {
                layoutParams.height = maxHeight
                binding.root.setLayoutParams(layoutParams)
            }
        }

        binding.rvFidoKeys.adapter = recommendAdapter
    }

    fun showItems(list: List<FidoListItem?>, onDismiss: () -> Unit) {
        recommendAdapter.submitList(list)

        binding.ivClose.setOnClickListener {
            cancel()
        }
        // onDismiss runs from the cancel listener, so the close button or back press triggers it,
        // but a plain dismiss() call does not.
        setOnCancelListener {
            onDismiss()
        }
        show()
        // 3: fully expanded
        behavior.state = 3
    }
}
