/*
 * Hidden object that starts in state NONE and is named "speed", the same text as the static Name.
 */
package com.selderex.hero2.model.hiddenobject;

import com.badlogic.gdx.math.Vector2;

public class SpeedPower extends HiddenObject
{
    public static String Name = "speed";

    public SpeedPower(Vector2 position)
    {
        super(position);
        this.state = State.NONE;
        this.name = "speed";
    }
}
