// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.asset;

import java.net.URL;
import java.util.Optional;

import org.spongepowered.api.plugin.Plugin;

public final class AssetManager {
   /** The resource assets/<plugin id>/<name> of the plug-in's jar. */
   public Optional<Asset> getAsset(Object plugin, String name) {
      String id = plugin.getClass().getAnnotation(Plugin.class).id();
      URL url = plugin.getClass().getClassLoader().getResource("assets/" + id + "/" + name);
      return Optional.ofNullable(url).map(Asset::new);
   }
}
