package com.selderex.hero2.model;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.selderex.hero2.model.hiddenobject.*;
import com.selderex.hero2.model.npc.Balloom;
import com.selderex.hero2.model.npc.Doll;
import com.selderex.hero2.model.npc.NpcBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class World
{
    public int width = 15;
    public int height = 11;
    public int level;
    public int score;
    public Bomberman bomberman;
    public List<BrickBase> bricks = new ArrayList<>();
    public List<HiddenObject> hiddenObjects = new ArrayList<>();
    public List<NpcBase> npcs = new ArrayList<>();
    public List<Bomb> bombs = new ArrayList<>();
    public boolean levelDone;

    private float dying;

    public World(int level, World previous)
    {
        this.level = level;
        bomberman = new Bomberman(new Vector2(1, height - 2));
        if (previous != null)
        {
            Bomberman p = previous.bomberman;
            bomberman.bombs = p.bombs;
            bomberman.range = p.range;
            bomberman.speed = p.speed;
            bomberman.wallpass = p.wallpass;
            bomberman.detonator = p.detonator;
            bomberman.bombpass = p.bombpass;
            bomberman.flamepass = p.flamepass;
            score = previous.score;
        }
        List<Vector2> free = new ArrayList<>();
        for (int x = 0; x < width; x++)
            for (int y = 0; y < height; y++)
                if (x == 0 || y == 0 || x == width - 1 || y == height - 1 || x % 2 == 0 && y % 2 == 0)
                    bricks.add(new HardBrick(new Vector2(x, y)));
                else if (x - 1 + height - 2 - y > 1)
                    free.add(new Vector2(x, y));
        Collections.shuffle(free);
        int soft = free.size() / 3;
        for (int i = 0; i < soft; i++)
        {
            Vector2 p = free.get(i);
            Brick b = new Brick(p);
            bricks.add(b);
            if (i < 2)
            {
                b.hiddenObject = i == 0 ? new Door(p) : new HiddenObject[] { new BombsPower(p), new FlamesPower(p),
                        new SpeedPower(p), new WallPassPower(p), new DetonatorPower(p), new BombPassPower(p),
                        new FlamePassPower(p), new MysteryPower(p) }[(level - 1) % 8];
                hiddenObjects.add(b.hiddenObject);
            }
        }
        for (int i = soft; i < free.size() && npcs.size() < 2 * level + 1; i++)
        {
            Vector2 p = free.get(i);
            if (p.x - 1 + height - 2 - p.y > 4)
                npcs.add(npcs.size() < level + 2 ? new Balloom(this, p) : new Doll(this, p));
        }
    }

    public void walk(NpcBase.Direction d)
    {
        bomberman.direction = d;
    }

    public boolean dropBomb()
    {
        Vector2 c = new Vector2(Math.round(bomberman.position.x), Math.round(bomberman.position.y));
        for (Bomb b : bombs)
            if (b.position.equals(c))
                return false;
        if (bombs.size() >= bomberman.bombs)
            return false;
        bombs.add(new Bomb(c, bomberman.range));
        return true;
    }

    public void detonate()
    {
        if (bomberman.detonator)
            for (Bomb b : bombs)
                if (!b.exploded)
                {
                    explode(b);
                    return;
                }
    }

    public void update(float delta)
    {
        Bomberman b = bomberman;
        b.mystery = Math.max(0, b.mystery - delta);
        if (b.state == Bomberman.State.DYING && (dying += delta) >= 1)
            b.setState(Bomberman.State.DEAD);
        if (b.state == Bomberman.State.NONE && b.direction != null)
            move(delta);
        for (NpcBase n : npcs)
            n.update(delta);
        for (Bomb bomb : new ArrayList<>(bombs))
        {
            bomb.timer -= delta;
            if (bomb.exploded && bomb.timer <= 0)
                bombs.remove(bomb);
            else if (bomb.exploded)
                burn(bomb);
            else if (bomb.timer <= 0 && !b.detonator)
                explode(bomb);
        }
        boolean allDead = true;
        for (Iterator<NpcBase> it = npcs.iterator(); it.hasNext(); )
        {
            NpcBase.State s = it.next().state;
            if (s == NpcBase.State.DEAD)
                it.remove();
            allDead &= s != NpcBase.State.NONE;
        }
        if (b.state != Bomberman.State.NONE)
            return;
        for (Iterator<HiddenObject> it = hiddenObjects.iterator(); it.hasNext(); )
        {
            HiddenObject o = it.next();
            if (o.state != HiddenObject.State.REVEALED || !o.bounds.overlaps(b.bounds))
                continue;
            if (o instanceof Door)
            {
                levelDone |= allDead;
                continue;
            }
            it.remove();
            if (o instanceof BombsPower)
                b.bombs++;
            else if (o instanceof FlamesPower)
                b.range++;
            else if (o instanceof SpeedPower)
                b.speed++;
            else if (o instanceof WallPassPower)
                b.wallpass = true;
            else if (o instanceof DetonatorPower)
                b.detonator = true;
            else if (o instanceof BombPassPower)
                b.bombpass = true;
            else if (o instanceof FlamePassPower)
                b.flamepass = true;
            else
                b.mystery = 10;
        }
    }

    private void move(float delta)
    {
        Bomberman b = bomberman;
        float s = b.speed * delta;
        float x = b.position.x;
        float y = b.position.y;
        // walking along one axis snaps the other to the cell, so he turns into corridors
        switch (b.direction)
        {
            case UP:
                y += s;
                x = Math.round(x);
                break;
            case DOWN:
                y -= s;
                x = Math.round(x);
                break;
            case LEFT:
                x -= s;
                y = Math.round(y);
                break;
            default:
                x += s;
                y = Math.round(y);
        }
        Rectangle r = new Rectangle(x + 0.1f, y + 0.1f, 0.8f, 0.8f);
        if (brickBlocks(r, b.wallpass) || !b.bombpass && bombBlocks(b.bounds, r))
            return;
        b.position.set(x, y);
        b.bounds.setPosition(x + 0.1f, y + 0.1f);
    }

    // the next bounds would leave the map or enter a brick (a soft one only without wallPass)
    public boolean brickBlocks(Rectangle next, boolean wallPass)
    {
        if (next.x < 0 || next.y < 0 || next.x + next.width > width || next.y + next.height > height)
            return true;
        for (BrickBase brick : bricks)
            if (next.overlaps(brick.bounds) && !(wallPass && brick instanceof Brick))
                return true;
        return false;
    }

    // the next bounds would enter a bomb; one already under the current bounds doesn't block
    public boolean bombBlocks(Rectangle now, Rectangle next)
    {
        for (Bomb bomb : bombs)
            if (next.overlaps(bomb.bounds) && !now.overlaps(bomb.bounds))
                return true;
        return false;
    }

    private void explode(Bomb bomb)
    {
        bomb.exploded = true;
        bomb.timer = Bomb.BURN;
        bomb.flames.add(bomb.position);
        int[][] dirs = { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } };
        for (int[] d : dirs)
            for (int i = 1; i <= bomb.range; i++)
            {
                Vector2 c = new Vector2(bomb.position.x + d[0] * i, bomb.position.y + d[1] * i);
                BrickBase brick = null;
                for (BrickBase o : bricks)
                    if (o.position.equals(c))
                        brick = o;
                if (brick instanceof HardBrick)
                    break;
                bomb.flames.add(c);
                if (brick != null)
                {
                    bricks.remove(brick);
                    if (((Brick) brick).hiddenObject != null)
                        ((Brick) brick).hiddenObject.state = HiddenObject.State.REVEALED;
                    break;
                }
            }
        burn(bomb);
    }

    private void burn(Bomb bomb)
    {
        Bomberman b = bomberman;
        for (Vector2 c : bomb.flames)
        {
            Rectangle r = new Rectangle(c.x, c.y, 1, 1);
            for (NpcBase n : npcs)
                if (n.state == NpcBase.State.NONE && r.overlaps(n.bounds))
                {
                    n.setState(NpcBase.State.DYING);
                    score += n.points;
                }
            for (Bomb o : bombs)
                if (!o.exploded && r.overlaps(o.bounds))
                    explode(o);
            if (b.state == Bomberman.State.NONE && !b.flamepass && b.mystery <= 0 && r.overlaps(b.bounds))
                b.setState(Bomberman.State.DYING);
        }
    }
}
