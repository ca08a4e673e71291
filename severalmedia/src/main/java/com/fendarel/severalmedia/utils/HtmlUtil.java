/*
 * Prepares HTML as plain text with two independent steps, delHTMLTag to strip markup and
 * htmlDecode to resolve character references. Callers choose the order in which to apply them.
 */
package com.fendarel.severalmedia.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns an article's HTML into plain text (for reading it aloud).
 */
public class HtmlUtil {

    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*?>[\\s\\S]*?</script>", Pattern.CASE_INSENSITIVE);
    private static final Pattern STYLE = Pattern.compile("<style[^>]*?>[\\s\\S]*?</style>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TAG = Pattern.compile("<[^>]+>");
    /**
     * Group 1 is the reference without "&" and ";", for example "#x41", "#65" or "lt".
     */
    private static final Pattern ENTITY = Pattern.compile("&(#[0-9]+|#[xX][0-9a-fA-F]+|[a-zA-Z]+);");

    /**
     * Removes scripts, styles and every tag, keeping the text between them.
     */
    public static String delHTMLTag(String html) {
        if (html == null) {
            return "";
        }
        // Scripts and styles are removed before the general tag pattern; otherwise only their tags
        // would go and their code would remain as text.
        String text = SCRIPT.matcher(html).replaceAll("");
        text = STYLE.matcher(text).replaceAll("");
        text = TAG.matcher(text).replaceAll("");
        return text.trim();
    }

    /**
     * Replaces character references (&amp;nbsp; &amp;lt; &amp;#39; ...) by their characters;
     * unknown names are left as they are.
     */
    public static String htmlDecode(String text) {
        if (text == null) {
            return "";
        }
        // Decoding is a single pass, so "&amp;lt;" becomes "&lt;" and not "<".
        Matcher m = ENTITY.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String ref = m.group(1);
            String rep = null;
            try {
                if (ref.startsWith("#x") || ref.startsWith("#X")) {
                    // "#x41" parses as hex 0x41 and yields "A".
                    rep = new String(Character.toChars(Integer.parseInt(ref.substring(2), 16)));
                } else if (ref.startsWith("#")) {
                    rep = new String(Character.toChars(Integer.parseInt(ref.substring(1))));
                } else {
                    rep = named(ref);
                }
            } catch (IllegalArgumentException e) {
                rep = null;
            }
            // quoteReplacement is needed because a decoded "$" or "\" would otherwise be read as a
            // group reference or escape.
            m.appendReplacement(out, Matcher.quoteReplacement(rep != null ? rep : m.group()));
        }
        m.appendTail(out);
        return out.toString();
    }

    /**
     * Returns null for any name not listed, which keeps the original reference text.
     */
    private static String named(String name) {
        switch (name) {
            case "nbsp":
                return " ";
            case "lt":
                return "<";
            case "gt":
                return ">";
            case "amp":
                return "&";
            case "quot":
                return "\"";
            case "apos":
                return "'";
            case "ldquo":
                return "\u201C";
            case "rdquo":
                return "\u201D";
            case "lsquo":
                return "\u2018";
            case "rsquo":
                return "\u2019";
            case "mdash":
                return "\u2014";
            case "ndash":
                return "\u2013";
            case "hellip":
                return "\u2026";
            case "middot":
                return "\u00B7";
            case "copy":
                return "\u00A9";
            default:
                return null;
        }
    }
}
