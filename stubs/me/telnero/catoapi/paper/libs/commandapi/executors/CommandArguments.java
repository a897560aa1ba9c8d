// Stand-in for CommandAPI's CommandArguments: the parsed values of one command line, by argument
// name.
package me.telnero.catoapi.paper.libs.commandapi.executors;

import java.util.Map;

public class CommandArguments {
    private final Map<String, Object> values;

    public CommandArguments(Map<String, Object> values) {
        this.values = values;
    }

    /** An optional argument left out of the line has no value, so it reads as null. */
    public Object get(String nodeName) {
        return values.get(nodeName);
    }
}
