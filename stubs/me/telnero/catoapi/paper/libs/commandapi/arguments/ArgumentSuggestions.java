// Stand-in for CommandAPI's ArgumentSuggestions: the texts offered while an argument is typed.
package me.telnero.catoapi.paper.libs.commandapi.arguments;

import java.util.function.Function;

@FunctionalInterface
public interface ArgumentSuggestions<S> {
    String[] suggest(SuggestionInfo<S> info);

    static <S> ArgumentSuggestions<S> strings(Function<SuggestionInfo<S>, String[]> suggestions) {
        return suggestions::apply;
    }
}
