/*
 * Callbacks the phone row binder invokes to copy a number, report a tapped number, or request
 * hidden numbers.
 */
package profile.phone.binder

import com.ss.android.lark.profile.func.v3.userprofile.ContextProvider
import contact.ContactInfo2

interface PhoneNumberView : ContextProvider {

    fun copyPhone(phone: String)

    fun onPhoneSelected(contactInfo: ContactInfo2, needClose: Boolean, needReport: Boolean)

    fun requestShowPhone()
}
