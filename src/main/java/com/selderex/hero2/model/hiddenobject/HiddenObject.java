package com.selderex.hero2.model.hiddenobject;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class HiddenObject
{
    public enum State { NONE, REVEALED }

    public String name;
    public State state;
    public Vector2 position;
    public Rectangle bounds;

    public HiddenObject(Vector2 pos)
    {
        position = pos;
        bounds = new Rectangle(pos.x, pos.y, 1, 1);
    }
}
