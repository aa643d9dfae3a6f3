/*
 * Declares hooks for a visibility listener, visibility changes, being shown, and reloading.
 */
package profile.phone.contract

import com.ss.android.lark.biz.core.api.FragmentVisibilityHost

interface PhoneNumberContract {
  fun setVisibilityListener(listener: FragmentVisibilityHost.Listener)

  fun onVisibilityChanged(visible: Boolean)

  fun onShow()

  fun reload()
}
