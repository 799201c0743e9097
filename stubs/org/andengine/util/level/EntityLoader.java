// Stand-in for AndEngine's EntityLoader: makes the entity of each element of the given names.
package org.andengine.util.level;

import java.io.IOException;

import org.andengine.entity.IEntity;
import org.xml.sax.Attributes;

public abstract class EntityLoader<T> {
	private final String[] mEntityNames;

	public EntityLoader(String... pEntityNames) {
		mEntityNames = pEntityNames;
	}

	public String[] getEntityNames() {
		return mEntityNames;
	}

	public abstract IEntity onLoadEntity(String pEntityName, IEntity pParent, Attributes pAttributes, T pEntityLoaderData) throws IOException;
}
