package com.selderex.hero2.model;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class BrickBase
{
    public String name;
    public Vector2 position;
    public Rectangle bounds;

    public BrickBase(Vector2 pos)
    {
        position = pos;
        bounds = new Rectangle(pos.x, pos.y, 1, 1);
    }
}
