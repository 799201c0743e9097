// Stand-in for AndEngine's SimpleLevelLoader: SAX-parses a level asset and hands each element to the
// EntityLoader registered for its name, with the enclosing element's entity as parent.
package org.andengine.util.level.simple;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.andengine.entity.IEntity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.level.EntityLoader;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses the asset with SAX on a stack: each start tag pushes what its registered loader returns,
 * or null if none is registered, as parent for nested tags, and each end tag pops it.
 */
public class SimpleLevelLoader {
	private final SimpleLevelEntityLoaderData mEntityLoaderData;
	private final HashMap<String, EntityLoader<SimpleLevelEntityLoaderData>> mEntityLoaders = new HashMap<String, EntityLoader<SimpleLevelEntityLoaderData>>();

	public SimpleLevelLoader(VertexBufferObjectManager pVertexBufferObjectManager) {
		mEntityLoaderData = new SimpleLevelEntityLoaderData(pVertexBufferObjectManager);
	}

	public void registerEntityLoader(EntityLoader<SimpleLevelEntityLoaderData> pEntityLoader) {
		for (String entityName : pEntityLoader.getEntityNames()) {
			mEntityLoaders.put(entityName, pEntityLoader);
		}
	}

	public void loadLevelFromAsset(AssetManager pAssetManager, String pAssetPath) throws IOException {
		final LinkedList<IEntity> parents = new LinkedList<IEntity>();
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(String pUri, String pLocalName, String pQualifiedName, Attributes pAttributes) throws SAXException {
					EntityLoader<SimpleLevelEntityLoaderData> entityLoader = mEntityLoaders.get(pQualifiedName);
					try {
						parents.push(entityLoader == null ? null : entityLoader.onLoadEntity(pQualifiedName, parents.peek(), pAttributes, mEntityLoaderData));
					} catch (IOException e) {
						throw new SAXException(e);
					}
				}

				@Override
				public void endElement(String pUri, String pLocalName, String pQualifiedName) {
					parents.pop();
				}
			});
		} catch (ParserConfigurationException | SAXException e) {
			throw new IOException(e);
		}
	}
}
