package com.bytedance.lark.pb.im.v1;

import java.io.Serializable;

/** A request to recognise speech (command 1088). */
public final class SendSpeechRecognitionRequest implements Serializable {
}
