// Stand-in for AndEngine GLES2 (not served by any registry): the resolution policy used by GameActivity.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
