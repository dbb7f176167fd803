/*
 * Hidden object that starts in state NONE and is named "detonator", the same text as the static
 * Name.
 */
package com.selderex.hero2.model.hiddenobject;

import com.badlogic.gdx.math.Vector2;

public class DetonatorPower extends HiddenObject
{
    public static String Name = "detonator";

    public DetonatorPower(Vector2 position)
    {
        super(position);
        this.state = State.NONE;
        this.name = "detonator";
    }
}
