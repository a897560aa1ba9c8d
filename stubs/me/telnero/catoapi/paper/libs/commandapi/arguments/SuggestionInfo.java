// Stand-in for CommandAPI's SuggestionInfo: who asks for suggestions and the text typed so far for
// the argument.
package me.telnero.catoapi.paper.libs.commandapi.arguments;

public record SuggestionInfo<S>(S sender, String currentArg) {
}
