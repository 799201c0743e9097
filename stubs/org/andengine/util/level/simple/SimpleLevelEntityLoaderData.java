// Stand-in for AndEngine's SimpleLevelEntityLoaderData.
package org.andengine.util.level.simple;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SimpleLevelEntityLoaderData {
	/**
	 * Discards the manager, unlike AndEngine.
	 */
	public SimpleLevelEntityLoaderData(VertexBufferObjectManager pVertexBufferObjectManager) {
	}
}
