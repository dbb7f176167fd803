package com.selderex.hero2.model;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class Bomb
{
    public static String textureName = "images/Bomb.png";
    public static String Name = "Bomb";
    public static final float FUSE = 2f;
    public static final float BURN = 0.5f;

    public Vector2 position;
    public Rectangle bounds;
    public float timer = FUSE; // fuse left, then burn time left once exploded
    public int range;
    public List<Vector2> flames = new ArrayList<>();
    public boolean exploded;

    public Bomb(Vector2 position, int range)
    {
        this.position = position;
        this.range = range;
        bounds = new Rectangle(position.x, position.y, 1, 1);
    }
}
