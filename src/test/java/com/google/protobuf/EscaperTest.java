package com.google.protobuf;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EscaperTest {

    @Test
    public void escapesQuotesControlsAndOtherBytesAsOctal() {
        assertEquals("say \\\"hi\\'\\\\\\n\\t\\001", l1.a("say \"hi'\\\n\t\u0001"));
        // the two UTF-8 bytes of é
        assertEquals("caf\\303\\251", l1.a(ByteString.copyFromUtf8("café")));
    }
}
