/*
 * Wraps a single char as a "Character" data value whose text is that one character.
 */
package norvivik.data.common.immutable;

import norvivik.data.base.DataLiteral;
import norvivik.data.base.DataValue;

public class Character extends DataValue {

    static {
        // Only the first character of the literal is kept, and an empty literal makes charAt(0)
        // throw.
        Factory.registerCreator("Character", item -> new Character(((DataLiteral) item).getValue().charAt(0)));
    }

    public Character(char value) {
        super("Character", String.valueOf(value));
    }

    public char getCharacter() {
        return getValue(String.class).charAt(0);
    }

}
