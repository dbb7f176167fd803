/*
 * Balloom enemy worth 100 points, moving at speed 2. update() runs changeDirection() only in state
 * NONE. changeDirection() counts ticks and, on contact, sets the shared world.bomberman to DYING.
 * Otherwise it picks a random direction when the enemy is near a whole cell and more than 50 ticks
 * have passed, then runs the bomb and block collision checks. getAnimationState() drives the
 * change from DYING to DEAD.
 */
package com.selderex.hero2.model.npc;

import com.badlogic.gdx.math.Vector2;
import com.selderex.hero2.model.Bomberman;
import com.selderex.hero2.model.World;

import java.util.Random;

public class Balloom extends NpcBase
{
    public static final int FRAME_COLS = 4;         // #1 --- #2 --- #3 --- #4
    public static final int FRAME_ROWS = 4;         // #5 --- #6 --- #7 --- #8
    public static final float SPEED = 2f;
    public static String Name = "Balloom";

    Random generator = new Random();

    /**
     * Ticks since the last unforced direction change. newDirection(false) resets it, and
     * changeDirection() waits for it to pass 50.
     */
    private int counter = 0;

    public Balloom(World world, Vector2 position)
    {
        super(position);
        this.world = world;
        this.points = 100;
        this.name = "Balloom";
        animationState = 0f;
    }

    private void setFirstDirection()
    {
        this.direction = Direction.DOWN;
        this.getVelocity().y = -SPEED;
    }

    @Override
    public float getAnimationState()
    {
        // The state grows by 0.5 per call, not per second. Left cycles 0 to 10, right 13 to 22,
        // and other directions 0 to 20.
        animationState = (float) (animationState + 0.5);
        switch (this.state)
        {
            case NONE:
                if (this.direction == Direction.LEFT)
                {
                    if (animationState > 10)
                        animationState = 0f;
                }
                else if (this.direction == Direction.RIGHT)
                {
                    if (animationState < 12 || animationState > 22)
                        animationState = 13;
                }
                else
                {
                    if (animationState > 20)
                        animationState = 0f;
                }
                break;
            case DYING:
                // DYING jumps to 25. From there, 35 more calls reach 42.5, which is past 42 and
                // sets DEAD.
                if (animationState < 24)
                    animationState = 25;
                if (animationState > 42)
                {
                    this.setState(State.DEAD);
                }
                break;
        }
        return animationState;
    }

    public void newDirection(boolean checkCur)
    {

        if(!checkCur)
            counter = 0;

        // Uniform pick from 1 to 4, meaning up, down, right or left.
        int newDir = generator.nextInt(4) + 1;
        resetVelocity();


        Direction oldDir = direction;


        if(newDir == 1)
        {
            // With checkCur true, a pick equal to the current direction keeps that direction and
            // assigns no velocity after resetVelocity().
            if(!(direction == Direction.UP && checkCur))
            {
                this.getVelocity().y = SPEED;
                direction = Direction.UP;
            }
        }
        // Each later branch runs only if no earlier branch changed the direction.
        if(oldDir == direction)
            if(newDir == 2)
            {
                if(!(direction == Direction.DOWN && checkCur))
                {
                    this.getVelocity().y = -SPEED;
                    direction = Direction.DOWN;
                }
            }
        if(oldDir == direction)
            if(newDir == 3)
            {
                if(!(direction == Direction.RIGHT && checkCur))
                {
                    this.getVelocity().x = SPEED;
                    direction = Direction.RIGHT;
                }
            }
        if(oldDir == direction)
            if(newDir == 4)
            {
                if(!(direction == Direction.LEFT && checkCur))
                {
                    this.getVelocity().x = -SPEED;
                    direction = Direction.LEFT;
                }
            }

    }

    public void changeDirection(float deltaTime)
    {

        counter++;
        // On contact the bomber is set to DYING, this enemy stops, and no movement checks run this
        // tick.
        if(canKillBomber())
        {
            world.bomberman.setState(Bomberman.State.DYING);
            resetVelocity();
        }
        else
        {
            // The fractional part divided by the integer part must be below 0.01. For x = 5.03
            // this gives 0.03/5 = 0.006, which passes. Below 1 the divisor is 0, so the result is
            // Infinity or NaN and the test fails.
            if (Math.abs(position.x - (int) (position.x)) / (int) (position.x) < 0.01
                    && Math.abs(position.y - (int) (position.y)) / (int) (position.y) < 0.01
                    && counter > 50)
            {
                newDirection(false);
            }

            checkBombColision();
            checkBlockColision(false, deltaTime, SPEED);
        }
    }

    public void update(float deltaTime)
    {
        if (this.state == State.NONE)
            changeDirection(deltaTime);
        else
            resetVelocity();

        // cpy() leaves velocity itself unscaled for the next tick.
        position.add(velocity.cpy().scl(deltaTime));

        bounds.setX(position.x);
        bounds.setY(position.y);
    }
}
