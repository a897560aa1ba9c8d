// Stand-in for CommandAPI's DoubleArgument: a double, by default of any value.
package me.telnero.catoapi.paper.libs.commandapi.arguments;

public class DoubleArgument extends NumberArgument<Double> {
    public DoubleArgument(String nodeName) {
        this(nodeName, -Double.MAX_VALUE, Double.MAX_VALUE);
    }

    public DoubleArgument(String nodeName, double min) {
        this(nodeName, min, Double.MAX_VALUE);
    }

    public DoubleArgument(String nodeName, double min, double max) {
        super(nodeName, "double", Double::parseDouble, min, max);
    }
}
