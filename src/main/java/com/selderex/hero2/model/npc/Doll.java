/*
 * Doll enemy worth 400 points, moving at speed 2.5. update() runs changeDirection() only in state
 * NONE. changeDirection() counts ticks, sets the shared world.bomberman to DYING on contact, and
 * may pick a random direction when near a whole cell after 50 ticks. It then runs the bomb and
 * block collision checks. During NONE, the animation state follows elapsed seconds. During DYING
 * it moves in fixed steps per call until it sets DEAD.
 */
package com.selderex.hero2.model.npc;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.selderex.hero2.model.Bomberman;
import com.selderex.hero2.model.World;

import java.util.Random;

public class Doll extends NpcBase
{
    public static final float ANIMATIONSPEED = 1f / 6;
    public static final float SPEED = 2.5f;
    public static String Name = "Doll";

    Random generator = new Random();

    //variabila care retine intervalul de timp la care se vor genera miscari ale personajului
    // ca sa nu cada in loop
    private int counter = 0;

    public Doll(World world, Vector2 position)
    {
        super(position);
        this.world = world;
        this.points = 400;
        this.name = "Doll";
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
        switch (this.state)
        {
            case NONE:
               // Real frame time in seconds drives this, so left cycles 0 to 0.5, right 0.5 to
               // 1.0, and other directions 0 to 1.0.
               animationState += Gdx.graphics.getDeltaTime();

                if (this.direction == Direction.LEFT)
                {
                    if (animationState > 0.5)
                        animationState = 0f;
                }
                else if (this.direction == Direction.RIGHT)
                {
                    if (animationState < 0.5 || animationState > 1.0f)
                        animationState = 0.5f;
                }
                else
                {
                    if (animationState > 1.0f)
                        animationState = 0f;
                }
                break;
            case DYING:
                // Dying starts at 1.0 and adds 0.00125 per call. About 81 calls pass 1.1 and set
                // DEAD.
                animationState = (float) (animationState + 0.00125);
                if (animationState < 1.0f)
                    animationState = 1.0f;
                if (animationState > 1.1)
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
        // Unlike Balloom, contact here neither stops this enemy nor skips this tick's direction
        // and collision checks.
        if(canKillBomber())
        {
            world.bomberman.setState(Bomberman.State.DYING);
        }

        // The fractional part divided by the integer part must be below 0.01. For y = 3.02 this
        // gives 0.02/3 ≈ 0.0067, which passes. Below 1 the divisor is 0, so the result is Infinity
        // or NaN and the test fails.
        if (Math.abs(position.x - (int) (position.x)) / (int) (position.x) < 0.01
                && Math.abs(position.y - (int) (position.y)) / (int) (position.y) < 0.01
                && counter > 50)
        {
            newDirection(false);
        }

        // Bomb collisions are checked before block collisions on every NONE tick.
        checkBombColision();
        checkBlockColision(false, deltaTime, SPEED);
    }

    public void update(float deltaTime)
    {
        if (this.state == State.NONE)
            changeDirection(deltaTime);
        else
            resetVelocity();

        // cpy() leaves velocity unscaled, so the stored speed stays 2.5 per axis for the next
        // tick.
        position.add(velocity.cpy().scl(deltaTime));

        bounds.setX(position.x);
        bounds.setY(position.y);
    }
}
