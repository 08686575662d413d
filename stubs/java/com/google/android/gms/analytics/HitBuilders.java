// Stand-in for Google Analytics (not served by any registry): builds the hits sent here as parameter maps.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds each hit as a new map of parameters, with the hit type under &t.
 */
public class HitBuilders {
	public static class AppViewBuilder {
		public Map<String, String> build() {
			Map<String, String> hit = new HashMap<String, String>();
			hit.put("&t", "appview");
			return hit;
		}
	}

	public static class ExceptionBuilder {
		private String description;
		private boolean fatal;

		public ExceptionBuilder setDescription(String description) {
			this.description = description;
			return this;
		}

		public ExceptionBuilder setFatal(boolean fatal) {
			this.fatal = fatal;
			return this;
		}

		public Map<String, String> build() {
			Map<String, String> hit = new HashMap<String, String>();
			hit.put("&t", "exception");
			hit.put("&exd", description);
			hit.put("&exf", fatal ? "1" : "0");
			return hit;
		}
	}
}
