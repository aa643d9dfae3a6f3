/*
 * Round-trips generated wire messages through their adapters. A function-call message and its
 * return each carry a payload plus an optional context of bytes. Decoding fails with
 * IllegalStateException when the required payload or its key is missing. A placeholder message
 * keeps fields it does not know, so they survive re-encoding.
 */
package sytanex.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;

import okio.ByteString;
import org.junit.Test;

public class SytanexMessagesTest {

  // Job: a command call and its result go over the wire and back, with the call's context.
  @Test
  public void commandCallAndReturnRoundTrip() throws IOException {
    ByteString ctx = ByteString.encodeUtf8("ctx");
    FuncParamsX70b96d98d2317b24 call = new FuncParamsX70b96d98d2317b24(new CommandParam("open"), ctx);
    // Encoding then decoding must give back the command key and the very same context bytes.
    FuncParamsX70b96d98d2317b24 readCall =
        FuncParamsX70b96d98d2317b24.ADAPTER.decode(FuncParamsX70b96d98d2317b24.ADAPTER.encode(call));
    assertEquals("open", readCall.param.command_key);
    assertEquals(ctx, readCall._molten_ctx);

    FuncReturnX0f29c4ea054a0819 ret = new FuncReturnX0f29c4ea054a0819(new CommandResult("done"), ctx);
    FuncReturnX0f29c4ea054a0819 readRet =
        FuncReturnX0f29c4ea054a0819.ADAPTER.decode(FuncReturnX0f29c4ea054a0819.ADAPTER.encode(ret));
    assertEquals("done", readRet.ret.command_result);
    assertEquals(ctx, readRet._molten_ctx);
  }

  @Test
  public void missingRequiredFieldFailsTheDecodeAndContextIsOptional() {
    byte[] noCtx = new FuncParamsX70b96d98d2317b24(new CommandParam("x"), null).encode();
    // tag 1 holds the param; an empty param lacks its required command_key
    byte[] emptyParam = {0x0a, 0x00};
    assertThrows(IllegalStateException.class, () -> FuncParamsX70b96d98d2317b24.ADAPTER.decode(emptyParam));
    // An empty byte array holds no param at all, so decoding fails the same way as with an empty
    // param.
    assertThrows(IllegalStateException.class, () -> FuncParamsX70b96d98d2317b24.ADAPTER.decode(new byte[0]));
    // A null context is allowed: the message encodes and decodes with its key intact.
    assertEquals("x", decodeKey(noCtx));
  }

  @Test
  public void placeholderKeepsUnknownFieldsThroughARoundTrip() throws IOException {
    byte[] bytes = new UserForegroundScope(42L).encode();
    __molten_ffi_placeholder kept = __molten_ffi_placeholder.ADAPTER.decode(bytes);
    assertEquals(42L, (long) UserForegroundScope.ADAPTER.decode(kept.encode()).container_id);
  }

  /**
   * Wraps the checked IOException so the assertion can call decode inline.
   */
  private static String decodeKey(byte[] bytes) {
    try {
      return FuncParamsX70b96d98d2317b24.ADAPTER.decode(bytes).param.command_key;
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }
}
