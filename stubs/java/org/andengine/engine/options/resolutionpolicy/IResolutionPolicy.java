// Stand-in for AndEngine GLES2 (not served by any registry): the resolution policy type taken by EngineOptions.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
