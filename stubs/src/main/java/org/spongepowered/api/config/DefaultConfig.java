// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks the injected config/<plugin id>.conf path and its loader (with sharedRoot). */
@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultConfig {
   boolean sharedRoot();
}
