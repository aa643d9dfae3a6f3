package com.bytedance.lark.pb.im.v1;

import java.io.Serializable;

/** A speech recognition event pushed by the server (channel 40402). */
public final class PushSpeechRecognitionEvent implements Serializable {
}
