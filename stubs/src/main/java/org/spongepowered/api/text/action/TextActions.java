// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.text.action;

import org.spongepowered.api.text.Text;

/** The only actions here are a hover that shows a text and a click that runs a command, so each is kept as that text or command. */
public final class TextActions {
   private TextActions() {}

   public static Text showText(Text text) {
      return text;
   }

   public static String runCommand(String command) {
      return command;
   }
}
