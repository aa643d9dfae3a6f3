package renvilix.roledetail

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.ee.bear.renvilix.RenvilixFeatures
import com.bytedance.ee.bear.renvilix.pro.Role

fun createFragment(role: Role): Fragment {
    // The pager variant gets the role both through setRole and through the bundle; only the bundle
    // survives recreation, and the pager fragment reads it again in onCreate.
    val fragment = if (RenvilixFeatures.isRoleDetailV2Enabled()) {
        RoleDetailPagerFragment().apply {
            setRole(role)
        }
    } else {
        RoleDetailFragment()
    }
    val bundle = Bundle()
    bundle.putSerializable("extra_role", role)
    fragment.arguments = bundle
    return fragment
}
