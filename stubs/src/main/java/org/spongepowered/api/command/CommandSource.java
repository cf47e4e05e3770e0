// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.command;

import org.spongepowered.api.text.Text;

public interface CommandSource {
   void sendMessage(Text message);

   boolean hasPermission(String permission);
}
