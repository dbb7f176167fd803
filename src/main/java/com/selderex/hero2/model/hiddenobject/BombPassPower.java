/*
 * Hidden object that starts in state NONE and is named "bombpass", the same text as the static
 * Name.
 */
package com.selderex.hero2.model.hiddenobject;

import com.badlogic.gdx.math.Vector2;

public class BombPassPower extends HiddenObject
{
    public static String Name = "bombpass";

    public BombPassPower(Vector2 pos)
    {
        super(pos);
        this.state = State.NONE;
        // The literal is repeated rather than read from Name, so the two must be kept equal by
        // hand.
        this.name = "bombpass";
    }
}
