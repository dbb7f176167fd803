package com.selderex.hero2.model.npc;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.selderex.hero2.model.Bomberman;
import com.selderex.hero2.model.World;

public abstract class NpcBase
{
    public enum Direction { UP, DOWN, LEFT, RIGHT }

    public enum State { NONE, DYING, DEAD }

    protected World world;
    public int points;
    public String name;
    protected float animationState;
    protected Direction direction;
    public State state = State.NONE;
    public Vector2 position;
    protected Vector2 velocity = new Vector2();
    public Rectangle bounds;

    /**
     * Keeps the caller's vector, not a copy; bounds is a separate 1x1 box.
     */
    public NpcBase(Vector2 position)
    {
        this.position = position;
        bounds = new Rectangle(position.x, position.y, 1, 1);
    }

    public Vector2 getVelocity()
    {
        return velocity;
    }

    public void setState(State state)
    {
        this.state = state;
    }

    public State getState()
    {
        return state;
    }

    public void resetVelocity()
    {
        velocity.set(0, 0);
    }

    public abstract float getAnimationState();

    public abstract void newDirection(boolean checkCur);

    public abstract void update(float delta);

    /**
     * Needs world set; mystery time above 0 protects the bomber.
     */
    protected boolean canKillBomber()
    {
        Bomberman b = world.bomberman;
        return b.state == Bomberman.State.NONE && b.mystery <= 0 && bounds.overlaps(b.bounds);
    }

    private Rectangle next(float delta)
    {
        return new Rectangle(position.x + velocity.x * delta, position.y + velocity.y * delta, 1, 1);
    }

    /**
     * Snaps to the nearest cell before turning, e.g. 3.4 to 3, 3.5 to 4.
     */
    private void turn()
    {
        position.set(Math.round(position.x), Math.round(position.y));
        newDirection(true);
    }

    protected void checkBlockColision(boolean wallPass, float delta, float speed)
    {
        // Repeats turning until neither check blocks the next step.
        while (world.brickBlocks(next(delta), wallPass) || world.bombBlocks(bounds, next(delta)))
            turn();
    }

    protected void checkBombColision()
    {
        // Looks one 60 fps frame ahead, whatever the real delta.
        if (world.bombBlocks(bounds, next(1 / 60f)))
            turn();
    }
}
