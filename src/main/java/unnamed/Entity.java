package unnamed;

/**
 * Base of the entities that an event script record describes. The type code says which record it
 * was read from: 1 is a TextLabel, 13 an EffectSprite.
 */
public class Entity {
    /**
     * One buffer shared by every entity for building resource paths.
     */
    static StringBuffer pathBuffer = new StringBuffer();

    /**
     * Holds the same code that play switches on for the record.
     */
    int type;
}
