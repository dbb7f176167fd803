/*
 * Hidden object that starts in state NONE and is named "flames", the same text as the static Name.
 */
package com.selderex.hero2.model.hiddenobject;

import com.badlogic.gdx.math.Vector2;

public class FlamesPower extends HiddenObject
{
    public static String Name = "flames";

    public FlamesPower(Vector2 position)
    {
        super(position);
        this.state = State.NONE;
        this.name = "flames";
    }
}
