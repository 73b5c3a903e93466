/*
 * Runs a JBox2D world for a container's children and mirrors it onto those views. BouncyBallView
 * calls onLayout after each layout pass; it builds the world and walls when the size changes and
 * adds bodies for newly sized children. onStart, onLayout and onSensorChanged call schedule, which
 * keeps at most one mFrame posted. Each frame steps the world and copies positions back until
 * every body sleeps or mRunning is false. Pixels convert to meters by dividing by mRatio.
 */
package com.evvazo.evvazo.view.jbox2d;

import android.view.View;
import android.view.ViewGroup;

import com.evvazo.evvazo.R;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * {@link BouncyBallView} 的物理引擎（JBox2D）：容器的每个子 View 是世界里的一个刚体，四周是墙，
 * 重力向下。运行中每帧（postOnAnimation）推进一步，再把刚体的位置和角度写回 View；
 * 所有刚体都静止（休眠）后停止，直到加入新的小球或倾斜手机。
 * 子 View 的 tag（key 为 R.id.mobike_view_circle_tag）为 true 时是圆形刚体，否则是矩形。
 */
public class BallWorld {

    /** 每步模拟的时间（秒），按 60 帧计 */
    private static final float TIME_STEP = 1f / 60f;
    private static final int VELOCITY_ITERATIONS = 10;
    private static final int POSITION_ITERATIONS = 8;
    /** 重力加速度（米/秒²） */
    private static final float GRAVITY = 10f;

    private final ViewGroup mView;
    /**
     * Its keys are the only views step moves; it is cleared whenever the world is rebuilt.
     */
    private final Map<View, Body> mBodies = new HashMap<>();
    private final Random mRandom = new Random();
    private World mWorld;
    private int mWidth;
    private int mHeight;
    private boolean mRunning;
    /** 已经排了下一帧 */
    private boolean mScheduled;
    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            // Cleared before stepping so the schedule call below can post the next frame.
            mScheduled = false;
            // 还有小球在动就继续逐帧推进
            if (step()) {
                schedule();
            }
        }
    };

    private float mFriction = 0.3f;
    private float mRestitution = 0.3f;
    private float mDensity = 0.5f;
    /** 1 米对应的像素数 */
    private int mRatio = 50;

    public BallWorld(ViewGroup view) {
        mView = view;
    }

    /** 摩擦系数，对之后创建的刚体生效 */
    public void setFriction(float friction) {
        mFriction = friction;
    }

    /** 弹性系数（0 不反弹，1 完全反弹），对之后创建的刚体生效 */
    public void setRestitution(float restitution) {
        mRestitution = restitution;
    }

    /** 密度，对之后创建的刚体生效 */
    public void setDensity(float density) {
        mDensity = density;
    }

    /** 1 米对应的像素数，在刚体创建之前设置 */
    public void setRatio(int ratio) {
        mRatio = ratio;
    }

    /** 开始模拟（Activity onStart 时调用） */
    public void onStart() {
        mRunning = true;
        schedule();
    }

    /** 暂停模拟（Activity onStop 时调用） */
    public void onStop() {
        mRunning = false;
    }

    /**
     * 倾斜/晃动手机：给每个小球一个 (x, y) 的冲量（x 向右、y 向下为正）
     */
    public void onSensorChanged(float x, float y) {
        if (mWorld == null) {
            return;
        }
        Vec2 impulse = new Vec2(x, y);
        for (Body body : mBodies.values()) {
            // Applied at the center of mass, so the body's velocity changes without any added
            // spin.
            body.applyLinearImpulse(impulse, body.getWorldCenter());
        }
        schedule();
    }

    /**
     * 容器布局完成：尺寸变化时重建世界，新加入的子 View 建刚体
     */
    void onLayout(int width, int height) {
        // A zero-sized layout is ignored and any existing world is kept.
        if (width <= 0 || height <= 0) {
            return;
        }
        // A size change discards the old world and every body, so the loop below recreates bodies
        // for all children at new random positions.
        if (mWorld == null || width != mWidth || height != mHeight) {
            mWidth = width;
            mHeight = height;
            mBodies.clear();
            mWorld = new World(new Vec2(0, GRAVITY));
            createWalls();
        }
        for (int i = 0; i < mView.getChildCount(); i++) {
            View child = mView.getChildAt(i);
            if (!mBodies.containsKey(child) && child.getWidth() > 0 && child.getHeight() > 0) {
                mBodies.put(child, createBody(child));
            }
        }
        // 已被移除的 View 删掉对应的刚体
        for (View view : mBodies.keySet().toArray(new View[0])) {
            if (view.getParent() != mView) {
                mWorld.destroyBody(mBodies.remove(view));
            }
        }
        schedule();
    }

    private void schedule() {
        // Keeps at most one frame pending; while stopped nothing is posted, and onStart posts
        // again.
        if (mRunning && !mScheduled) {
            mScheduled = true;
            mView.postOnAnimation(mFrame);
        }
    }

    /**
     * 推进一步并更新 View；还有刚体在运动时返回 true
     */
    private boolean step() {
        if (!mRunning || mWorld == null) {
            return false;
        }
        mWorld.step(TIME_STEP, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
        boolean moving = false;
        for (Map.Entry<View, Body> entry : mBodies.entrySet()) {
            View view = entry.getKey();
            Body body = entry.getValue();
            Vec2 position = body.getPosition();
            // The body position is its center in meters. Example: x = 2 m at ratio 50 for a 40 px
            // view gives 100 - 20 = 80 px as the left edge.
            view.setX(position.x * mRatio - view.getWidth() / 2f);
            view.setY(position.y * mRatio - view.getHeight() / 2f);
            view.setRotation((float) Math.toDegrees(body.getAngle()));
            // The loop stops only when every body is asleep; one awake body keeps it running.
            if (body.isAwake()) {
                moving = true;
            }
        }
        return moving;
    }

    private float toMeter(float px) {
        return px / mRatio;
    }

    private void createWalls() {
        float w = toMeter(mWidth);
        float h = toMeter(mHeight);
        // Each wall is 20 px thick and centered 10 px outside its edge, so its inner face lies
        // exactly on the container border.
        float thick = toMeter(10);
        // 上、下、左、右，都贴在容器边缘外侧
        createWall(w / 2, -thick, w / 2, thick);
        createWall(w / 2, h + thick, w / 2, thick);
        createWall(-thick, h / 2, thick, h / 2);
        createWall(w + thick, h / 2, thick, h / 2);
    }

    private void createWall(float x, float y, float halfWidth, float halfHeight) {
        BodyDef def = new BodyDef();
        def.type = BodyType.STATIC;
        def.position.set(x, y);
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(halfWidth, halfHeight);
        FixtureDef fixture = new FixtureDef();
        fixture.shape = shape;
        fixture.friction = mFriction;
        fixture.restitution = mRestitution;
        mWorld.createBody(def).createFixture(fixture);
    }

    private Body createBody(View view) {
        BodyDef def = new BodyDef();
        def.type = BodyType.DYNAMIC;
        // 从上半部分的随机位置落下，避免全部叠在一起
        float x = view.getWidth() / 2f + mRandom.nextFloat() * Math.max(0, mWidth - view.getWidth());
        float y = view.getHeight() / 2f + mRandom.nextFloat() * Math.max(0, mHeight / 2f - view.getHeight());
        def.position.set(toMeter(x), toMeter(y));

        Shape shape;
        Object circle = view.getTag(R.id.mobike_view_circle_tag);
        // Only a Boolean true tag gives a circle; a missing tag or any other value gives a box,
        // whose radius for a circle comes from the shorter side.
        if (Boolean.TRUE.equals(circle)) {
            CircleShape circleShape = new CircleShape();
            circleShape.m_radius = toMeter(Math.min(view.getWidth(), view.getHeight()) / 2f);
            shape = circleShape;
        } else {
            PolygonShape box = new PolygonShape();
            box.setAsBox(toMeter(view.getWidth() / 2f), toMeter(view.getHeight() / 2f));
            shape = box;
        }
        FixtureDef fixture = new FixtureDef();
        fixture.shape = shape;
        fixture.friction = mFriction;
        fixture.restitution = mRestitution;
        fixture.density = mDensity;

        Body body = mWorld.createBody(def);
        body.createFixture(fixture);
        return body;
    }
}
