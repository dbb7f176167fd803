/*
 * Hidden object that starts in state NONE and is named "flamepass", the same text as the static
 * Name.
 */
package com.selderex.hero2.model.hiddenobject;

import com.badlogic.gdx.math.Vector2;

public class FlamePassPower extends HiddenObject
{
    public static String Name = "flamepass";

    public FlamePassPower(Vector2 position)
    {
        super(position);
        this.state = State.NONE;
        this.name = "flamepass";
    }
}
