// Stand-in for the host (SpongeAPI 7): only what the plug-in and the stand-in server call.
package org.spongepowered.api.command;

import org.spongepowered.api.text.Text;

public class CommandException extends Exception {
   private final Text text;

   public CommandException(Text text) {
      super(text.toPlain());
      this.text = text;
   }

   public Text getText() {
      return text;
   }
}
