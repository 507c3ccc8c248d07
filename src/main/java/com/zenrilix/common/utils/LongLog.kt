/*
 * Writes messages to Android logcat and splits long text so that no single entry gets cut off.
 * Every level method and json go through log. log checks the enable switch, cuts the text into
 * pieces of at most MAX_BYTES UTF-8 bytes and numbers the pieces when there is more than one. json
 * first runs a small pretty printer and logs the raw text if that throws.
 */
package com.zenrilix.common.utils

import android.util.Log

object LongLog {

    /**
     * Volatile so that a change made on one thread is seen by logging calls on other threads.
     */
    @Volatile
    var enable: Boolean = true
    /**
     * Logcat truncates entries at about 4 KB, and 3800 keeps each piece under that.
     */
    private const val MAX_BYTES = 3800

    fun v(tag: String, msg: String) = log(Log.VERBOSE, tag, msg)
    fun d(tag: String, msg: String) = log(Log.DEBUG, tag, msg)
    fun i(tag: String, msg: String) = log(Log.INFO, tag, msg)
    fun w(tag: String, msg: String) = log(Log.WARN, tag, msg)
    fun e(tag: String, msg: String) = log(Log.ERROR, tag, msg)

    fun json(tag: String, raw: String, priority: Int = Log.DEBUG) {
        val text = try {
            simplePrettyJson(raw)
        } catch (_: Throwable) {
            raw
        }
        log(priority, tag, text)
    }

    private fun log(priority: Int, tag: String, text: String) {
        if (!enable) return
        // Empty text would yield no chunks, so it is printed directly as one empty line.
        if (text.isEmpty()) {
            Log.println(priority, tag, "")
            return
        }

        val parts = chunkByUtf8Bytes(text, MAX_BYTES)
        if (parts.size == 1) {
            Log.println(priority, tag, parts[0])
        } else {
            val total = parts.size
            parts.forEachIndexed { idx, frag ->
                Log.println(priority, tag, "[${idx + 1}/$total] $frag")
            }
        }
    }

    // Splits the text into pieces of at most maxBytes UTF-8 bytes without breaking surrogate pairs.
    private fun chunkByUtf8Bytes(s: String, maxBytes: Int): List<String> {
        val out = mutableListOf<String>()
        val sb = StringBuilder()
        var bytes = 0
        var i = 0

        while (i < s.length) {
            val hi = s[i]
            val cp: Int
            val step: Int

            // A valid high/low pair is read as one code point and consumed together; a lone
            // surrogate takes the single-char branch.
            if (Character.isHighSurrogate(hi) && i + 1 < s.length && Character.isLowSurrogate(s[i + 1])) {
                cp = Character.toCodePoint(hi, s[i + 1])
                step = 2
            } else {
                cp = hi.code
                step = 1
            }

            // This is the UTF-8 length of the code point, e.g. 'A' takes 1, 'é' (0xE9) 2, '中' 3
            // and an emoji 4; a lone surrogate counts as 3.
            val need = when {
                cp <= 0x7F -> 1
                cp <= 0x7FF -> 2
                cp <= 0xFFFF -> 3
                else -> 4
            }

            // The current piece is flushed before it would overflow, and the isNotEmpty check
            // avoids emitting an empty piece.
            if (bytes + need > maxBytes) {
                if (sb.isNotEmpty()) {
                    out += sb.toString()
                    sb.setLength(0)
                    bytes = 0
                }
            }

            if (step == 2) {
                sb.append(hi).append(s[i + 1])
            } else {
                sb.append(hi)
            }
            bytes += need
            i += step
        }

        // The last partial piece is flushed here; empty input yields an empty list.
        if (sb.isNotEmpty()) out += sb.toString()
        return out
    }

    /**
     * Reindents JSON by scanning characters and tracking only string and escape state, without
     * validating the input; e.g. {"a":1} becomes "{", a new line with two spaces and "a":1, then a
     * new line with "}".
     */
    private fun simplePrettyJson(src: String): String {
        val sb = StringBuilder()
        var indent = 0
        var inStr = false
        var esc = false
        fun ind() = "  ".repeat(indent)

        val text = src.trim()
        for (c in text) {
            // The character after a backslash is copied as is, so an escaped quote does not end
            // the string.
            if (esc) {
                sb.append(c); esc = false; continue
            }
            // Outside strings, brackets and commas get line breaks and indentation and whitespace
            // is dropped; inside strings every character is copied unchanged.
            when (c) {
                '\\' -> {
                    sb.append(c); esc = true
                }

                '"' -> {
                    sb.append(c); inStr = !inStr
                }

                '{', '[' -> if (!inStr) {
                    sb.append(c).append('\n');
                    indent++; sb.append(ind())
                } else sb.append(c)

                '}', ']' -> if (!inStr) {
                    // A closing bracket goes on its own line, one indent level shallower.
                    sb.append('\n');
                    indent--; sb.append(ind()).append(c)
                } else sb.append(c)

                ',' -> if (!inStr) {
                    sb.append(c).append('\n'); sb.append(ind())
                } else sb.append(c)

                else -> if (!inStr && c.isWhitespace()) {
                } else sb.append(c)
            }
        }
        return sb.toString()
    }
}
