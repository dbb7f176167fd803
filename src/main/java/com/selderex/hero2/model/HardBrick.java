/*
 * Brick subtype that only sets its name and exposes a static texture path and name on top of
 * BrickBase.
 */
package com.selderex.hero2.model;

import com.badlogic.gdx.math.Vector2;

public class HardBrick extends BrickBase
{
    public static String textureName = "images/HardBrick.png";
    public static String Name = "HardBrick";

    public HardBrick(Vector2 pos)
    {
        super(pos);
        this.name = "HardBrick";
    }
}
