// Stand-in for AndEngine GLES2 (not served by any registry): a node of the scene tree with a position and children.
package org.andengine.entity;

public interface IEntity {
	float getX();

	float getY();

	void attachChild(IEntity pEntity);

	int getChildCount();

	IEntity getChildByIndex(int pIndex);
}
