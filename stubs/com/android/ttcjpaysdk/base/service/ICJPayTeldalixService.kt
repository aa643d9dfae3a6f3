// Stand-in for the payment SDK's risk and card-recognition service (com.android.ttcjpaysdk.base.service):
// the callbacks through which a bank card's detection and number recognition answer.
package com.android.ttcjpaysdk.base.service

import android.graphics.Bitmap
import org.json.JSONObject

interface ICJPayTeldalixService {
    /** A card number recognition's answer: its code, message and the card's number and cropped image. */
    interface IOCRCallback {
        fun onResult(code: Int, msg: String, cardData: JSONObject?)
    }

    /** A card detection's answer: its code, message and the image the card was found in. */
    interface ICardDetectCallback {
        fun onResult(code: Int, msg: String, bitmap: Bitmap?)
    }
}
