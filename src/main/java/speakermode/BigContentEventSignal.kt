/*
 * A Boolean SubjectHolder whose getTag returns the fixed tag BigContentEvent.
 */
package speakermode

import app.subject.SubjectHolder

class BigContentEventSignal : SubjectHolder<Boolean>() {
    override fun getTag(): String {
        return "BigContentEvent"
    }

}
