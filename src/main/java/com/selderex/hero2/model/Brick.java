package com.selderex.hero2.model;

import com.badlogic.gdx.math.Vector2;
import com.selderex.hero2.model.hiddenobject.HiddenObject;

public class Brick extends BrickBase
{
    public static String textureName = "images/Brick.png";
    public static String Name = "Brick";

    public HiddenObject hiddenObject;

    public Brick(Vector2 pos)
    {
        super(pos);
        this.name = "Brick";
    }
}
