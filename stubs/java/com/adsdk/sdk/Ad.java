// Stand-in for the MobFox SDK (not served by any registry): an ad; the stand-in passes null where one would be given.
package com.adsdk.sdk;

public interface Ad {
}
