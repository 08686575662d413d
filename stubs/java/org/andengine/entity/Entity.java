// Stand-in for AndEngine GLES2 (not served by any registry): an entity keeps its position and its children; nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;

public class Entity implements IEntity {
	private final float mX;
	private final float mY;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();

	public Entity() {
		this(0, 0);
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	@Override
	public float getX() {
		return mX;
	}

	@Override
	public float getY() {
		return mY;
	}

	@Override
	public void attachChild(IEntity pEntity) {
		mChildren.add(pEntity);
	}

	@Override
	public int getChildCount() {
		return mChildren.size();
	}

	@Override
	public IEntity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}
}
