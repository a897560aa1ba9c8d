// Stand-in for CommandAPI's IntegerArgument: an int, by default of any value.
package me.telnero.catoapi.paper.libs.commandapi.arguments;

public class IntegerArgument extends NumberArgument<Integer> {
    public IntegerArgument(String nodeName) {
        this(nodeName, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public IntegerArgument(String nodeName, int min) {
        this(nodeName, min, Integer.MAX_VALUE);
    }

    public IntegerArgument(String nodeName, int min, int max) {
        super(nodeName, "integer", Integer::parseInt, min, max);
    }
}
