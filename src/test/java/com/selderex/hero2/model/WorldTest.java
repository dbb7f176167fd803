package com.selderex.hero2.model;

import com.badlogic.gdx.math.Vector2;
import com.selderex.hero2.model.hiddenobject.*;
import com.selderex.hero2.model.npc.*;
import com.selderex.hero2.model.npc.NpcBase.Direction;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.*;

public class WorldTest
{
    private World w;
    private Bomberman b;

    // level 1 without soft bricks, hidden objects or NPCs
    private void clean()
    {
        w = new World(1, null);
        b = w.bomberman;
        w.npcs.clear();
        w.hiddenObjects.clear();
        // Iterates a copy, since removing from w.bricks while walking it would throw; hard bricks
        // stay.
        for (BrickBase o : new ArrayList<>(w.bricks))
            if (o instanceof Brick)
                w.bricks.remove(o);
    }

    private void at(float x, float y)
    {
        b.position.set(x, y);
        // Bounds must move too, 0.1 in from the cell corner, or collisions use the old place.
        b.bounds.setPosition(x + 0.1f, y + 0.1f);
    }

    private Brick brick(int x, int y)
    {
        Brick o = new Brick(new Vector2(x, y));
        w.bricks.add(o);
        return o;
    }

    private void go(Direction d, int steps)
    {
        // Each update is 0.05 s, so 10 steps are 0.5 s.
        w.walk(d);
        for (int i = 0; i < steps; i++)
            w.update(0.05f);
    }

    @Test
    public void newLevelLayout()
    {
        World n = new World(3, null);
        int soft = 0;
        for (BrickBase o : n.bricks)
        {
            int x = (int) o.position.x, y = (int) o.position.y;
            // The grid is x 0-14, y 0-10: hard bricks on the border and on every cell with both
            // coordinates even.
            assertEquals(x == 0 || y == 0 || x == 14 || y == 10 || x % 2 == 0 && y % 2 == 0, o instanceof HardBrick);
            if (o instanceof Brick)
            {
                // Soft bricks keep clear of cells within 1 step of the start (1, 9); (2, 8) gives
                // 2 and is allowed.
                assertTrue(x - 1 + 9 - y > 1);
                if (((Brick) o).hiddenObject != null)
                    assertTrue(n.hiddenObjects.contains(((Brick) o).hiddenObject));
                soft++;
            }
        }
        assertTrue(soft > 20);
        assertEquals(2, n.hiddenObjects.size());
        assertTrue(n.hiddenObjects.get(0) instanceof Door && n.hiddenObjects.get(1) instanceof SpeedPower);
        assertEquals(HiddenObject.State.NONE, n.hiddenObjects.get(1).state);
        int dolls = 0;
        for (NpcBase npc : n.npcs)
        {
            // NPCs start more than 4 steps from (1, 9): (6, 9) gives 5.
            assertTrue(npc.position.x - 1 + 9 - npc.position.y > 4);
            for (BrickBase o : n.bricks)
                assertFalse(o.bounds.overlaps(npc.bounds));
            dolls += npc instanceof Doll ? 1 : 0;
        }
        assertEquals(7, n.npcs.size());
        assertEquals(2, dolls);
    }

    @Test
    public void walking()
    {
        clean();
        go(Direction.RIGHT, 10);
        go(Direction.UP, 10);
        // Default speed covers 1.5 cells in 0.5 s, x 1 to 2.5; the border above stops the up move.
        assertTrue(b.position.epsilonEquals(2.5f, 9, 0.01f));
        go(Direction.DOWN, 10);
        go(null, 10);
        // Going down from x 2.5 lands on column 3, beside the hard brick at (2, 8); null stops.
        assertTrue(b.position.epsilonEquals(3, 7.5f, 0.01f));

        for (int i = 0; i < 2; i++)
        {
            clean();
            if (i == 0)
                brick(3, 9);
            else
                w.bombs.add(new Bomb(new Vector2(3, 9), 1));
            go(Direction.RIGHT, 10);
            // The obstacle at (3, 9) stops the bomber near x 2 until wallpass (brick) or bombpass
            // (bomb) is set.
            assertTrue(b.position.x > 1.9f && b.position.x < 2.2f);
            b.wallpass = i == 0;
            b.bombpass = i == 1;
            go(Direction.RIGHT, 10);
            assertTrue(b.position.x > 3);
        }

        clean();
        w.dropBomb();
        go(Direction.RIGHT, 10);
        go(Direction.LEFT, 10);
        // The bomber may leave its own bomb at (1, 9) but not walk back onto it.
        assertTrue(b.position.x > 1.8f && b.position.x < 2);
    }

    @Test
    public void npcBlockedByBricksAndBombs()
    {
        for (int i = 0; i < 200; i++)
        {
            clean();
            if (i == 0)
                brick(4, 9);
            else
                w.bombs.add(new Bomb(new Vector2(4, 9), 1));
            Balloom n = new Balloom(w, new Vector2(3, 9));
            w.npcs.add(n);
            // Redraws until moving right, towards the obstacle at (4, 9).
            do
                n.newDirection(false);
            while (n.getVelocity().x <= 0);
            w.update(0.2f);
            assertTrue(n.position.x <= 3);
        }
    }

    @Test
    public void npcTurnsOnlyOnTheGrid()
    {
        for (int i = 0; i < 2; i++)
        {
            clean();
            Vector2 p = new Vector2(11, 3.05f);
            NpcBase n = i == 0 ? new Balloom(w, p) : new Doll(w, p);
            n.getVelocity().y = -0.5f;
            // y 3.05 is off the grid, so 1000 zero-length updates must never turn it.
            for (int k = 0; k < 1000; k++)
                n.update(0);
            assertEquals(new Vector2(0, -0.5f), n.getVelocity());
        }
    }

    @Test
    public void bombFuseFlamesAndChain()
    {
        clean();
        b.range = 2;
        // Range 2 from (2, 9): flames at (2, 9), (3, 9) where the soft brick stops them, and (1,
        // 9); walls block up and down.
        at(2, 9);
        assertTrue(w.dropBomb());
        // One bomb at a time by default, wherever the bomber stands.
        assertFalse(w.dropBomb());
        at(13, 1);
        assertFalse(w.dropBomb());
        Bomb bomb = w.bombs.get(0);
        Bomb chained = new Bomb(new Vector2(1, 9), 1);
        chained.timer = 10;
        w.bombs.add(chained);
        Brick soft = brick(3, 9);
        soft.hiddenObject = new Door(soft.position);
        w.hiddenObjects.add(soft.hiddenObject);
        Balloom hit = new Balloom(w, new Vector2(1, 8)), safe = new Balloom(w, new Vector2(4, 9));
        w.npcs.add(hit);
        w.npcs.add(safe);

        // The fuse ends between 1.9 and 2.1 s; the chained bomb goes off in the same update, its
        // flame reaching (1, 8).
        w.update(1.9f);
        assertFalse(bomb.exploded);
        w.update(0.2f);
        assertTrue(bomb.exploded);
        assertEquals(Arrays.asList(new Vector2(2, 9), new Vector2(3, 9), new Vector2(1, 9)), bomb.flames);
        assertFalse(w.bricks.contains(soft));
        assertEquals(HiddenObject.State.REVEALED, soft.hiddenObject.state);
        assertTrue(chained.exploded && chained.flames.contains(new Vector2(1, 8)));
        assertTrue(hit.state == NpcBase.State.DYING && safe.state == NpcBase.State.NONE);
        assertEquals(100, w.score);

        // Flames are gone 0.6 s later, freeing a bomb; DEAD NPCs leave the list on the next
        // update.
        w.update(0.6f);
        assertTrue(w.bombs.isEmpty());
        assertTrue(w.dropBomb());
        hit.setState(NpcBase.State.DEAD);
        w.update(0.01f);
        assertEquals(Collections.singletonList(safe), w.npcs);
    }

    @Test
    public void flamesKillBomberUnlessProtected()
    {
        for (int i = 0; i < 3; i++)
        {
            clean();
            // Flamepass or mystery time saves the bomber from its own bomb.
            b.flamepass = i == 1;
            b.mystery = i == 2 ? 10 : 0;
            w.dropBomb();
            w.update(2.1f);
            assertEquals(i == 0 ? Bomberman.State.DYING : Bomberman.State.NONE, b.state);
        }
    }

    @Test
    public void detonator()
    {
        clean();
        b.detonator = true;
        b.bombs = 2;
        w.dropBomb();
        at(3, 9);
        w.dropBomb();
        at(13, 1);
        // With detonator, bombs wait past 5 s; detonate sets off the oldest one each call.
        w.update(5);
        Bomb first = w.bombs.get(0), second = w.bombs.get(1);
        assertFalse(first.exploded || second.exploded);
        w.detonate();
        assertTrue(first.exploded && !second.exploded);
        w.detonate();
        assertTrue(second.exploded);
    }

    @Test
    public void npcTouchKillsBomber()
    {
        for (int i = 0; i < 2; i++)
        {
            clean();
            Vector2 p = new Vector2(1, 9);
            w.npcs.add(i == 0 ? new Balloom(w, p) : new Doll(w, p));
            b.mystery = 5;
            w.update(0.1f);
            assertEquals(Bomberman.State.NONE, b.state);
            b.mystery = 0;
            w.update(0.1f);
            assertEquals(Bomberman.State.DYING, b.state);
            // A dying bomber ignores walking and is DEAD 0.6 s later.
            go(Direction.RIGHT, 10);
            assertEquals(1, b.position.x, 0);
            w.update(0.6f);
            assertEquals(Bomberman.State.DEAD, b.state);
        }
    }

    @Test
    public void powerUpsTaken()
    {
        clean();
        Vector2 c = new Vector2(2, 9);
        HiddenObject[] all = { new BombsPower(c), new FlamesPower(c), new SpeedPower(c), new WallPassPower(c),
                new DetonatorPower(c), new BombPassPower(c), new FlamePassPower(c), new MysteryPower(c) };
        for (HiddenObject o : all)
        {
            o.state = HiddenObject.State.REVEALED;
            w.hiddenObjects.add(o);
        }
        HiddenObject hidden = new BombsPower(new Vector2(1, 9));
        w.hiddenObjects.add(hidden);
        // Only revealed objects are taken; mystery counts down in seconds and stops at 0.
        go(Direction.RIGHT, 10);
        assertEquals(Collections.singletonList(hidden), w.hiddenObjects);
        assertTrue(b.bombs == 2 && b.range == 2 && b.speed == 4 && b.wallpass && b.detonator && b.bombpass && b.flamepass && b.mystery > 9);
        w.update(10);
        assertEquals(0, b.mystery, 0);
    }

    @Test
    public void doorEndsLevelWhenNpcsDead()
    {
        clean();
        Door door = new Door(new Vector2(1, 9));
        w.hiddenObjects.add(door);
        Balloom n = new Balloom(w, new Vector2(13, 1));
        w.npcs.add(n);
        // The door ends a level only when revealed and no NPC is in state NONE; DYING counts as
        // gone.
        n.setState(NpcBase.State.DYING);
        w.update(0.1f);
        assertFalse(w.levelDone);
        door.state = HiddenObject.State.REVEALED;
        n.setState(NpcBase.State.NONE);
        w.update(0.1f);
        assertFalse(w.levelDone);
        n.setState(NpcBase.State.DYING);
        w.update(0.1f);
        assertTrue(w.levelDone);
    }

    @Test
    public void nextLevelKeepsPowersAndScore()
    {
        World first = new World(1, null);
        Bomberman p = first.bomberman;
        p.bombs = 3;
        p.range = 2;
        p.speed = 5;
        p.wallpass = p.detonator = p.bombpass = p.flamepass = true;
        p.position.set(5, 5);
        first.score = 700;
        // Score and powers carry over, but the bomber restarts at (1, 9).
        World next = new World(2, first);
        Bomberman n = next.bomberman;
        assertEquals(700, next.score);
        assertEquals(new Vector2(1, 9), n.position);
        assertTrue(n.bombs == 3 && n.range == 2 && n.speed == 5 && n.wallpass && n.detonator && n.bombpass && n.flamepass);
        assertTrue(next.hiddenObjects.get(1) instanceof FlamesPower);
        assertEquals(5, next.npcs.size());
        assertTrue(next.npcs.get(4) instanceof Doll);
    }
}
