package com.selderex.hero2.model;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.selderex.hero2.model.npc.NpcBase;

public class Bomberman
{
    public static String Name = "Bomberman";

    public enum State { NONE, DYING, DEAD }

    public Vector2 position;
    public Rectangle bounds; // 0.8 x 0.8, centred in the cell drawn at position
    public State state = State.NONE;
    public NpcBase.Direction direction;
    public int bombs = 1;
    public int range = 1;
    public float speed = 3f;
    public boolean wallpass, detonator, bombpass, flamepass;
    public float mystery;

    public Bomberman(Vector2 position)
    {
        this.position = position;
        bounds = new Rectangle(position.x + 0.1f, position.y + 0.1f, 0.8f, 0.8f);
    }

    public void setState(State state)
    {
        this.state = state;
    }
}
