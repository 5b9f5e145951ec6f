package com.norvedor.util;

/** Text as shown in lists: each word starts with a capital letter. */
public class StringUtil {

    /** "red cotton shirt" becomes "Red Cotton Shirt". */
    public static String toDisplayName(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char ch : text.toCharArray()) {
            builder.append(wordStart ? Character.toUpperCase(ch) : ch);
            wordStart = Character.isWhitespace(ch);
        }
        return builder.toString();
    }

    /** As toDisplayName; null gives "". */
    public static String toDisplayText(String text) {
        return text == null ? "" : toDisplayName(text);
    }
}
