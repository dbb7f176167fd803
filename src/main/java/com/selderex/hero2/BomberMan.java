package com.selderex.hero2;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.selderex.hero2.listeners.AdsRes;
import com.selderex.hero2.listeners.MyGameCallback;
import com.selderex.hero2.model.Bomb;
import com.selderex.hero2.model.BrickBase;
import com.selderex.hero2.model.Bomberman;
import com.selderex.hero2.model.World;
import com.selderex.hero2.model.hiddenobject.HiddenObject;
import com.selderex.hero2.model.npc.Balloom;
import com.selderex.hero2.model.npc.Doll;
import com.selderex.hero2.model.npc.NpcBase;
import com.selderex.hero2.model.npc.NpcBase.Direction;

import java.util.HashMap;

public class BomberMan extends ApplicationAdapter
{
    private AdsRes adsRes;
    private MyGameCallback myGameCallback;
    World world = new World(1, null); // a new game at level 1, score 0
    private OrthographicCamera camera;
    private SpriteBatch batch;
    private final HashMap<String, Texture> textures = new HashMap<String, Texture>();

    final InputAdapter input = new InputAdapter()
    {
        @Override
        public boolean touchDown(int x, int y, int pointer, int button)
        {
            Vector3 p = camera.unproject(new Vector3(x, y, 0));
            Bomberman b = world.bomberman;
            if ((int) p.x == Math.round(b.position.x) && (int) p.y == Math.round(b.position.y))
            {
                if (!world.dropBomb() && b.detonator)
                    world.detonate();
                return true;
            }
            return touchDragged(x, y, pointer);
        }

        @Override
        public boolean touchDragged(int x, int y, int pointer)
        {
            Vector3 p = camera.unproject(new Vector3(x, y, 0));
            float dx = p.x - 0.5f - world.bomberman.position.x;
            float dy = p.y - 0.5f - world.bomberman.position.y;
            if (Math.abs(dx) > Math.abs(dy))
                world.walk(dx > 0 ? Direction.RIGHT : Direction.LEFT);
            else
                world.walk(dy > 0 ? Direction.UP : Direction.DOWN);
            return true;
        }

        @Override
        public boolean touchUp(int x, int y, int pointer, int button)
        {
            world.walk(null);
            return true;
        }

        @Override
        public boolean keyDown(int keycode)
        {
            if (keycode == Input.Keys.BACK)
                adsRes.showInterstitial(true);
            return true;
        }
    };

    public void setAdsRes(AdsRes adsRes)
    {
        this.adsRes = adsRes;
    }

    public void setMyGameCallback(MyGameCallback myGameCallback)
    {
        this.myGameCallback = myGameCallback;
    }

    @Override
    public void create()
    {
        camera = new OrthographicCamera();
        camera.setToOrtho(false, world.width, world.height);
        batch = new SpriteBatch();
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        Gdx.input.setInputProcessor(input);
    }

    // the game's rules for one frame; no drawing
    void step(float delta)
    {
        world.update(delta);
        if (world.levelDone)
        {
            adsRes.showInterstitial(false);
            world = new World(world.level + 1, world);
        }
        else if (world.bomberman.state == Bomberman.State.DEAD)
        {
            myGameCallback.onUpHighscore(world.score);
            myGameCallback.onStartHighscore();
            world = new World(1, null);
        }
    }

    @Override
    public void render()
    {
        step(Gdx.graphics.getDeltaTime());
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        for (BrickBase brick : world.bricks)
            draw(brick.name, brick.position);
        for (HiddenObject object : world.hiddenObjects)
            if (object.state != HiddenObject.State.NONE)
                draw(object.name, object.position);
        for (Bomb bomb : world.bombs)
        {
            if (!bomb.exploded)
                draw(Bomb.Name, bomb.position);
            for (Vector2 flame : bomb.flames)
                draw("Flame", flame);
        }
        for (NpcBase npc : world.npcs)
        {
            Texture sheet = texture(npc.name);
            float state = npc.getAnimationState();
            int cols = sheet.getWidth() / sheet.getHeight(), rows = 1, frame = (int) (state / Doll.ANIMATIONSPEED);
            if (npc instanceof Balloom)
            {
                cols = Balloom.FRAME_COLS;
                rows = Balloom.FRAME_ROWS;
                frame = (int) (state * cols * rows / 44);
            }
            int w = sheet.getWidth() / cols, h = sheet.getHeight() / rows;
            batch.draw(sheet, npc.position.x, npc.position.y, 1, 1, frame % cols * w, frame / cols % rows * h, w, h, false, false);
        }
        draw(Bomberman.Name, world.bomberman.position);
        batch.end();
    }

    private void draw(String name, Vector2 position)
    {
        batch.draw(texture(name), position.x, position.y, 1, 1);
    }

    private Texture texture(String name)
    {
        Texture texture = textures.get(name);
        if (texture == null)
            textures.put(name, texture = new Texture("images/" + name + ".png"));
        return texture;
    }

    @Override
    public void dispose()
    {
        batch.dispose();
        for (Texture texture : textures.values())
            texture.dispose();
    }
}
