package braratro.data_dumper

import com.mojang.brigadier.StringReader
import com.mojang.brigadier.arguments.ArgumentType
import java.util.regex.Pattern

/**
 * Reads a quoted pattern, such as "stone.*", so that regex characters need no escaping from the
 * dispatcher.
 */
class RegexArgumentType : ArgumentType<Pattern> {
    /**
     * An invalid pattern throws PatternSyntaxException from Pattern.compile, not a command syntax
     * error.
     */
    override fun parse(reader: StringReader): Pattern = Pattern.compile(reader.readQuotedString())
}
