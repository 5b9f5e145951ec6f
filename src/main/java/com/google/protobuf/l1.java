package com.google.protobuf;

/** Escapes a byte sequence into the content of a C-style quoted string literal. */
final class l1 {
  /**
   * Byte sequence with random access, so that {@link ByteString} values and other sources can be escaped
   * by the same code.
   */
  private interface b {
    byte a(int offset);

    int size();
  }

  static String a(ByteString input) {
    return a(
        new b() {
          @Override
          public byte a(int index) {
            return input.byteAt(index);
          }

          @Override
          public int size() {
            return input.size();
          }
        });
  }

  static String a(String input) {
    return a(ByteString.copyFromUtf8(input));
  }

  static String a(b input) {
    StringBuilder builder = new StringBuilder(input.size());
    for (int i = 0; i < input.size(); i++) {
      byte ch = input.a(i);
      switch (ch) {
        case '\"':
          builder.append("\\\"");
          break;
        case '\'':
          builder.append("\\'");
          break;
        case '\\':
          builder.append("\\\\");
          break;
        case '\n':
          builder.append("\\n");
          break;
        case '\r':
          builder.append("\\r");
          break;
        case '\t':
          builder.append("\\t");
          break;
        case 11:
          builder.append("\\v");
          break;
        case '\f':
          builder.append("\\f");
          break;
        case 7:
          builder.append("\\a");
          break;
        case '\b':
          builder.append("\\b");
          break;
        default:
          if (ch >= 0x20 && ch <= 0x7e) {
            builder.append((char) ch);
          } else {
            // Non-printable bytes become a three-digit octal escape.
            builder.append('\\');
            builder.append((char) ('0' + ((ch >>> 6) & 3)));
            builder.append((char) ('0' + ((ch >>> 3) & 7)));
            builder.append((char) ('0' + (ch & 7)));
          }
          break;
      }
    }
    return builder.toString();
  }
}
