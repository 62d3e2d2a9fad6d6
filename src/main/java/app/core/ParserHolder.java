/*
 * Parses its stored text with the default Json instance on each call; malformed input throws a
 * serialization exception.
 */
package app.core;

import kotlinx.serialization.json.Json;

/** Parses its JSON text. */
public final class ParserHolder {
    public final String input;

    public ParserHolder(String input) {
        this.input = input;
    }

    public Object parse() {
        return new ParseResult(Json.Default.parseToJsonElement(input));
    }
}
