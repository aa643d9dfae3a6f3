package com.bytedance.lark.pb.im.v1;

import java.io.Serializable;

/** The answer to a speech recognition request, also pushed on channel 1100001. */
public final class SendSpeechRecognitionResponse implements Serializable {
}
