// Stand-in for CommandAPI's LongArgument: a long, by default of any value.
package me.telnero.catoapi.paper.libs.commandapi.arguments;

public class LongArgument extends NumberArgument<Long> {
    public LongArgument(String nodeName) {
        this(nodeName, Long.MIN_VALUE, Long.MAX_VALUE);
    }

    public LongArgument(String nodeName, long min) {
        this(nodeName, min, Long.MAX_VALUE);
    }

    public LongArgument(String nodeName, long min, long max) {
        super(nodeName, "long", Long::parseLong, min, max);
    }
}
