// Stand-in for CommandAPI's FloatArgument: a float, by default of any value.
package me.telnero.catoapi.paper.libs.commandapi.arguments;

public class FloatArgument extends NumberArgument<Float> {
    public FloatArgument(String nodeName) {
        this(nodeName, -Float.MAX_VALUE, Float.MAX_VALUE);
    }

    public FloatArgument(String nodeName, float min) {
        this(nodeName, min, Float.MAX_VALUE);
    }

    public FloatArgument(String nodeName, float min, float max) {
        super(nodeName, "float", Float::parseFloat, min, max);
    }
}
