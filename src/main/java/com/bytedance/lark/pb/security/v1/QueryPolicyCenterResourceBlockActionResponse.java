/*
 * Decodes the policy center's reply from raw protobuf bytes with Wire's ProtoReader, collecting
 * every field-1 string in arrival order into an unmodifiable list.
 */
package com.bytedance.lark.pb.security.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okio.Buffer;

/** The policy center's answer: the names of the actions that block the resource. */
public final class QueryPolicyCenterResourceBlockActionResponse {
    public final List<String> block_actions;

    public QueryPolicyCenterResourceBlockActionResponse(List<String> block_actions) {
        // Copies the given list and wraps the copy, so later changes to the caller's list never
        // show here and callers cannot modify block_actions; a null argument throws
        // NullPointerException.
        this.block_actions = Collections.unmodifiableList(new ArrayList<>(block_actions));
    }

    /** Reads the answer from its protobuf bytes (field 1: the repeated action names). */
    public static QueryPolicyCenterResourceBlockActionResponse decode(byte[] bytes) throws IOException {
        ProtoReader reader = new ProtoReader(new Buffer().write(bytes));
        List<String> actions = new ArrayList<>();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            if (tag == 1) {
                actions.add(reader.readString());
            } else {
                // Other fields are read and dropped according to their wire encoding, which keeps
                // the reader aligned on the next tag.
                FieldEncoding encoding = reader.peekFieldEncoding();
                encoding.rawProtoAdapter().decode(reader);
            }
        }
        reader.endMessage(token);
        return new QueryPolicyCenterResourceBlockActionResponse(actions);
    }
}
