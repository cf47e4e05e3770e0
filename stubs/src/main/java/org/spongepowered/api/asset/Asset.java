// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.asset;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/**
 * Copies its URL's resource to a file, doing nothing for an existing file when onlyIfAbsent is
 * set.
 */
public final class Asset {
   private final URL url;

   Asset(URL url) {
      this.url = url;
   }

   public void copyToFile(Path output, boolean overwrite, boolean onlyIfAbsent) throws IOException {
      if (onlyIfAbsent && Files.exists(output)) {
         return;
      }
      Files.createDirectories(output.toAbsolutePath().getParent());
      try (InputStream in = url.openStream()) {
         if (overwrite) {
            Files.copy(in, output, StandardCopyOption.REPLACE_EXISTING);
         } else {
            Files.copy(in, output);
         }
      }
   }
}
